#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
#  1. unpacks each AAR of the build (copied by maven-dependency-plugin) and puts its classes.jar
#     and libs/*.jar onto the class path by unzipping them into target/classes;
#  2. compiles src/main/res with the AARs' res by Debian's aapt into the R classes of the app,
#     of com.cydatra.medicallib and of each AAR package, and into the resource APK that
#     Robolectric loads (src/test/resources/com/android/tools/test_config.properties);
#  3. compiles those R classes into target/classes.
# Usage: tools/android-build.sh AAR_DIR TARGET_DIR
set -euo pipefail
aars=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar-unpacked
classes=$target/classes
gen=$target/generated-sources/aapt
mkdir -p "$unpacked" "$classes"

packages=com.cydatra.medicallib
resdirs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' 'module-info.class' -d "$classes"
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages=$packages:$pkg
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$packages"
find "$gen" -name R.java | sort > "$target/r-sources.txt"
# The compiler copies resource ids into each class: when the ids change, the whole module must be
# compiled again, so the compiler plugin's record of what it compiled goes.
sum=$(cat $(cat "$target/r-sources.txt") | md5sum)
if [ "$sum" != "$(cat "$target/r-sum.txt" 2>/dev/null)" ]; then
  rm -rf "$target/maven-status/maven-compiler-plugin"
  echo "$sum" > "$target/r-sum.txt"
fi
javac -nowarn --release 17 -encoding UTF-8 -d "$classes" @"$target/r-sources.txt"
