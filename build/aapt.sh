#!/usr/bin/env bash
# Build step: puts the AARs' classes on the class path (target/classes), runs Debian's aapt on the app's res/ and
# the AARs' res/ (R for the app and each library package), and tells Robolectric where the result is.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/classes/com/android/tools"
args=() pkgs=()
for f in $(find "$out/aars" -name '*.aar'); do
  d="$out/aar/$(basename "$f" .aar)-$(echo "$f" | md5sum | cut -c1-6)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done
for aar in $(find "$out/aar" -mindepth 1 -name AndroidManifest.xml -printf '%h\n' | sort); do
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  if [ -d "$aar/res" ] && [ -n "$(find "$aar/res" -type f | head -1)" ]; then
    args+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${args[@]}" -I "$fw" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.telnoren.project
PROPS
