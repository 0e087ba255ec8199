#!/usr/bin/env bash
# prepare-android.sh BASEDIR TARGETDIR
# Run by exec-maven-plugin in the generate-sources phase, after maven-dependency-plugin has
# copied the AARs to TARGETDIR/aar-files (compile/runtime scope) and TARGETDIR/test-aar-files
# (test scope). Maven can resolve AARs but puts none on a class path and cannot unpack them
# (plexus-archiver has no 'aar' unarchiver), so this script:
#   1. unpacks every AAR into TARGETDIR/aar/<groupId>.<artifactId>/;
#   2. extracts its classes.jar (and libs/*.jar) into TARGETDIR/classes (main AARs) or
#      TARGETDIR/test-classes (test AARs: androidx.test:monitor, espresso-idling-resource),
#      directories that javac and surefire already have on their class paths;
#   3. runs aapt on src/main/res + each main AAR's res/ -> TARGETDIR/resources.ap_ (the
#      binary resource APK Robolectric loads) and TARGETDIR/generated-sources/r/**/R.java for
#      the app package and for every library package (build-helper adds that source root).
set -euo pipefail

basedir=$(cd "$1" && pwd)
target=$(mkdir -p "$2" && cd "$2" && pwd)
framework_res=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework_res" ] || { echo "$framework_res missing: apt-get install android-framework-res" >&2; exit 1; }

# extract ZIP DIR: unzip when installed (fast), else the JDK's jar tool (always there)
extract() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

res_dirs=()     # -S arguments for aapt, one per library that has resources
lib_packages=() # packages whose R class library code reads

# unpack_aars AAR_FILES_DIR CLASSES_DIR COLLECT_RES(yes/no)
unpack_aars() {
  local aar name dir jar pkg
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    rm -rf "$dir"
    extract "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then extract "$jar" "$2"; fi
    done
    [ "$3" = yes ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_dirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then   # non-empty R.txt: the library's code uses its R class
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      lib_packages+=("$pkg")
    fi
  done
}

unpack_aars "$target/aar-files" "$target/classes" yes
unpack_aars "$target/test-aar-files" "$target/test-classes" no

gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
# the app's root Java package reads R.styleable too (three views name it in full)
extra_packages=$(printf '%s\n' pl.eltanix.medilog.client "${lib_packages[@]}" | sort -u | paste -sd: -)

# the libraries' assets (the date picker loads its fonts from there)
assets=$target/assets
rm -rf "$assets"; mkdir -p "$assets"
for dir in "$target"/aar/*/assets; do
  if [ -d "$dir" ]; then cp -R "$dir"/. "$assets"/; fi
done

# The first -S wins on a clash, so the app's res comes first.
aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -S "$basedir/src/main/res" "${res_dirs[@]}" \
  -I "$framework_res" \
  -A "$assets" \
  -J "$gen" \
  --extra-packages "$extra_packages" \
  -F "$target/resources.ap_"
