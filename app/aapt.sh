#!/bin/bash
# Makes the app's resources with Debian's aapt v1: R.java for com.velvelix.dnp, for the other
# packages the code imports R from, and for each AAR with resources (all with the same ids), and
# the resource package that Robolectric loads (named in com/android/tools/test_config.properties).
set -e
root="$1"; aars="$2"; target="$3"; framework="$4"
res=(-S "$root/src/main/res")
pkgs="com.dranerio.common:com.altevia.inputview"
for d in "$aars"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
mkdir -p "$target/app-src" "$target/classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$pkgs" -J "$target/app-src" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.velvelix.dnp
PROPS
