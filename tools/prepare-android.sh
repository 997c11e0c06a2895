#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by maven-antrun-plugin in generate-sources):
#  1. copies src/main/java, less the files excluded-sources.txt lists, into target/included-src;
#  2. unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes into target/classes
#     (the test AARs into target/test-classes), their res for aapt;
#  3. makes R.java and the resource table (target/resources.ap_) with Debian's aapt;
#  4. writes the config that points Robolectric at the manifest and the resource table.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
SRC=src/main/java
mkdir -p $T/classes $T/test-classes

# 1. sources of the build
rm -rf $T/included-src
mkdir -p $T/included-src
grep -v '^#' excluded-sources.txt | sed '/^\s*$/d' | sort -u > $T/excluded.sorted
(cd $SRC && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > $T/all-sources.sorted
comm -23 $T/all-sources.sorted $T/excluded.sorted > $T/included-sources.txt
(cd $SRC && tar -cf - -T ../../../$T/included-sources.txt) | tar -C $T/included-src -xf -

# 2. AARs
U=$T/aars-unpacked
mkdir -p $U
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$U/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  case "$name" in monitor-*|espresso-*|junit-*|core-1.*-test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' || true
  done
  [ -d "$dir/res" ] && python3 tools/fix-aar-res.py "$dir/res"
  touch "$dir/.done"
done

# 3. R and the resource table
RES_ARGS=()
EXTRA=()
for dir in $U/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && EXTRA+=("$pkg")
  fi
done
# The packages whose R the project's own code imports.
while read -r pkg; do [ -n "$pkg" ] && EXTRA+=("$pkg"); done < tools/r-packages.txt
GEN=$T/generated-sources/r
rm -rf $GEN; mkdir -p $GEN
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors -J $GEN \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
python3 tools/fix-r-lstar.py $GEN

# 4. Robolectric's view of the app
CFG=$T/test-classes/com/android/tools
mkdir -p $CFG
pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > $CFG/test_config.properties <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$pkg
CONF
