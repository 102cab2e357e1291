#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies (classes into
# target/classes, res fixed up for aapt 1), links every resource with Debian's aapt into
# target/app.apk and writes R for the app, its other R packages and each AAR, plus R2.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf "$T/aar" "$GEN"; mkdir -p "$T/aar" "$GEN" "$T/classes"
res_args=(-S src/main/res)
pkgs=(com.tencent.qcloudnew.tim.uikit com.tormeria.beauty)
for f in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 fix-ups: <id name=".."/> items, format= on android: attrs in styleables, "@id/ refs.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FW" \
  -J "$GEN" -F "$T/app.apk" --custom-package com.torteren.secondmoveliveproject --extra-packages "$extra" >/dev/null
r=$GEN/com/torteren/secondmoveliveproject
sed 's/public final class R {/public final class R2 {/' "$r/R.java" > "$r/R2.java"
# Public-SDK view of the classes whose hidden methods clash with the app's (removed again after
# compile by android-classes-clean.sh).
java build/StripHidden.java "$1" "$T/classes" android/content/Context#getMainThreadHandler \
  android/content/ContextWrapper#getMainThreadHandler \
  'android/widget/PopupWindow#showAtLocation(Landroid/os/IBinder;III)V'
