#!/usr/bin/env bash
# Build step run by Maven (process-classes): drops the compile-only platform classes that
# android-res.sh wrote, so that tests load the real ones from android-all.
rm -f "$(dirname "$0")"/../target/classes/android/content/Context{,Wrapper}.class
