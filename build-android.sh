#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin has copied
# every AAR dependency to target/aar/<scope>/<artifactId>-<version>.aar. It
#  1. unpacks each AAR beside itself and puts its classes.jar (+ libs/*.jar) contents into target/classes
#     (AARs that are test-scope only, e.g. Robolectric's androidx.test:monitor, into target/test-classes),
#  2. runs aapt v1 over src/main/res + every AAR's res/: R.java for the app and for every library package
#     that has resources (target/generated-sources/r) and the resource APK target/resources.ap_ (incl. assets),
#  3. writes target/test-classes/com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
shopt -s nullglob
export LC_ALL=C   # stable glob order => stable -S order and resource ids
cd "$(dirname "$0")"
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # Debian: android-framework-res
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unz() { # unz <zip> <dir>
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$OLDPWD/$1"); fi
}
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

for a in $T/aar/*/*.aar; do mkdir -p "${a%.aar}"; unz "$a" "${a%.aar}"; done
for j in $T/aar/compile/*/classes.jar $T/aar/compile/*/libs/*.jar; do unz "$j" $T/classes; done
for j in $T/aar/test/*/classes.jar $T/aar/test/*/libs/*.jar; do unz "$j" $T/test-classes; done
rm -rf $T/classes/META-INF $T/test-classes/META-INF   # no library manifests/services/annotation processors

res=(); pkgs=()
for d in $T/aar/compile/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(pkg "$d/AndroidManifest.xml")")   # library has resources => needs its own R
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FW" -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
PROPS
