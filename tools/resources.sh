#!/bin/bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path
# (target/classes), links the app's res with the AARs' res through Debian's aapt (aapt1), and
# writes the R classes and the resource apk that Robolectric's binary resource mode reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools src/main/assets

# dotsindicator's POM imports a BOM that Maven Central lacks: it is fetched alone, without its POM's dependencies.
DOTS="$1/com/tbuonomo/dotsindicator/5.1.0/dotsindicator-5.1.0.aar"
[ -f "$DOTS" ] || (cd /tmp && mvn -q -B dependency:get -Dartifact=com.tbuonomo:dotsindicator:5.1.0:aar -Dtransitive=false)
cp -u "$1/com/tbuonomo/dotsindicator/5.1.0/dotsindicator-5.1.0.aar" $T/aar-files/
for a in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$a" -d "$d"; }
done

pkgs=()
res_args=()
for d in $T/aar/*/; do
  d=${d%/}
  if [ ! -e "$d/.prepared" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $T/classes
    done
    if [ -d "$d/res" ]; then
      # aapt1 does not know aapt2-only syntax found in newer AAR resources.
      { grep -rlE '<id name=|<macro ' "$d/res" || true; } | while read -r f; do
        perl -0pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<macro [^>]*>.*?<\/macro>//gs' "$f"
      done
      # aapt1 wants an id declared before an "@id/" reference to it, and no format on a framework attribute.
      find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      find "$d/res" -path '*/values/*.xml' -exec perl -pi -e 's/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g' {} +
      # android:lStar (API 31) is missing from Debian's framework-res; an own attribute named
      # android_lStar keeps the R.styleable field name that core's classes read.
      find "$d/res" -path '*/values/*.xml' -exec perl -pi -e 's/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g' {} +
    fi
    touch "$d/.prepared"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lanmetor.messages.smstexting
PROPS
