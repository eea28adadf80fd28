#!/bin/bash
# Build step run by Maven (generate-sources): puts the classes of the AARs on the class path,
# makes R.java and the resource apk with Debian's aapt, builds the native-lib stand-in and
# writes the config that Robolectric's binary resource mode reads.
set -e
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar" "$T/aar-classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/native"
RES=(); PKGS=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' -d "$T/aar-classes" || true; done
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
cp -r "$T/aar-classes/." "$T/classes/"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
mkdir -p "$B/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" \
  -A "$B/src/main/assets" -I "$FW" --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=com.braderex.yunapp
P
if [ -f "$B/stubs/native-lib/build.sh" ]; then bash "$B/stubs/native-lib/build.sh" "$T/native"; fi
