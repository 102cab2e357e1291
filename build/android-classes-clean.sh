#!/usr/bin/env bash
# Build step run by Maven (process-classes): drops the compile-only platform classes that
# android-res.sh wrote, so that tests load the real ones from android-all.
cd "$(dirname "$0")/../target/classes/android" && rm -f content/Context.class content/ContextWrapper.class widget/PopupWindow.class
