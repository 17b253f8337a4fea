#!/usr/bin/env bash
# Build step run by Maven (process-sources): picks the listed sources, unpacks the AARs onto the class path,
# compiles the app's and the AARs' resources with Debian's aapt and writes the R classes and Robolectric's config.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar $T/aapt

# 1. Sources: the files and folders named in build/sources/*.txt (paths under src/main/java; # starts a comment).
python3 build/select_sources.py src/main/java $T/selected-sources build/sources/*.txt

[ "${SKIP_RES:-}" = 1 ] && exit 0

# 2. AARs: unpack each once; explode classes.jar and libs/*.jar into the output folders.
while IFS= read -r aar; do
  rel=${aar#$T/aar-files/}; dir=$T/aar/$(dirname "$rel")
  [ -f "$dir/.unpacked" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  out=$T/classes; case "$rel" in androidx/test/*) out=$T/test-classes;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
  done
  touch "$dir/.unpacked"
done < <(find $T/aar-files -name '*.aar' | sort)

# 3. Resources: rewrite for aapt2, compile and link, generate R classes.
python3 build/aapt_res.py "$FRAMEWORK_RES"

# 4. Robolectric's view of the app.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/aapt/assets
android_custom_package=pl.velvenix.wfppit.cbt
EOF
