#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after
# dependency:copy-dependencies has put every AAR into target/aars.
#  1. unpacks each AAR: classes.jar and libs/*.jar go into target/classes,
#     so javac and Surefire see them;
#  2. runs Debian's aapt on src/main/res + every AAR's res/ -> R.java for the app
#     and for each library package (target/generated-sources/r) and
#     target/resources.ap_ (binary resources for Robolectric);
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?build dir}; PKG=${3:?package}
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt.sh: needs Debian packages: apt-get install -y aapt android-framework-res unzip" >&2; exit 1
fi
EX=$OUT/aar; GEN=$OUT/generated-sources/r
rm -rf "$EX" "$GEN"; mkdir -p "$EX" "$GEN" "$OUT/classes"

res=(); pkgs=(); n=0
for f in "$OUT"/aars/*.aar; do
  [ -e "$f" ] || continue
  n=$((n + 1))
  d=$EX/$(basename "$f" .aar); mkdir -p "$d"
  unzip -qo "$f" -d "$d" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # what aapt2 accepts and Debian's aapt (v1) does not:
    #  <id name=".."/> shorthand; a format on an android: attr; android:lStar (API 31,
    #  framework-res here is API 29); @id/x used before its @+id/x in the same layout
    sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
               s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g;
               s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g;
               s#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
        "$d"/res/values*/*.xml 2>/dev/null || true
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  # a library whose R.txt lists symbols needs an R class in its own package
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF"
extra=$(IFS=:; echo "${pkgs[*]:-}")
aapt package -f -m --auto-add-overlay --custom-package "$PKG" \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" ${res[@]+"${res[@]}"} \
  -I "$FW" -J "$GEN" ${extra:+--extra-packages "$extra"} -F "$OUT/resources.ap_"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "aapt.sh: $n AARs, ${#pkgs[@]} library R classes"
