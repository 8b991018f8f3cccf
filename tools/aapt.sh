#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, packages src/main/res with their res through
# aapt, generates the library packages' R classes, checks that aapt gives the ids of the committed
# R.java, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
base=$1 target=$2 android=$3
aars=$target/aar gen=$target/generated-sources/aapt out=$target/aapt-out
rm -rf "$gen" "$out"
mkdir -p "$gen" "$out" "$target/classes" "$target/test-libs" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res") pkgs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar) dir=$aars/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  classes=$target/classes
  [ "$name" = monitor ] && classes=$target/test-libs
  [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
  if [ "$name" != monitor ]; then
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  --extra-packages "$extra" -I "$android" -J "$out" -F "$target/resources.ap_"
# The plugin's own R stays the committed one: aapt's must hold the same ids.
mine=$out/co/galrilor/android/plugin/lottery/R.java
ids() { grep -o 'static final class [a-z]*\|int [A-Za-z0-9_]* *= *0x[0-9a-f]*' "$1" | tr -d ' ' | awk '/class/{t=$0; next} {print t"."$0}' | sort; }
missing=$(comm -23 <(ids "$base/src/main/java/co/galrilor/android/plugin/lottery/R.java") <(ids "$mine"))
if [ -n "$missing" ]; then echo "aapt ids differ from R.java:"; echo "$missing"; exit 1; fi
rm "$mine"
cp -r "$out"/. "$gen"/
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=co.galrilor.android.plugin.lottery
PROPS
