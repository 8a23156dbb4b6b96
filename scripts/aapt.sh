#!/bin/bash
# aapt.sh <target-dir>: unpack the AARs (their classes into target/classes, androidx.test's into target/test-classes),
# rewrite their resources for Debian's aapt v1, and make R for the app and every library package, plus the
# resource apk and the test_config.properties through which Robolectric finds it
set -e
T=$1; B=$(cd "$(dirname "$0")/.." && pwd)
FR=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-res $T/generated-sources/r; mkdir -p $T/aar-res $T/generated-sources/r $T/aar $T/classes $T/test-classes/com/android/tools
for f in $T/aar-files/*.aar; do n=$(basename $f .aar); [ -d $T/aar/$n ] && continue
  unzip -q -o $f -d $T/aar/$n
  out=$T/classes; case $n in androidx.test.*) out=$T/test-classes;; esac
  for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do [ -f $j ] && unzip -qq -o $j -d $out -x 'META-INF/*' || true; done
done
SARGS="-S $B/src/main/res"; PKGS=""
while read n; do d=$T/aar/$n
  [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ] || continue
  dst=$T/aar-res/$n; cp -r $d/res $dst
  # 1) <id name=x/> (aapt2 syntax) -> <item type="id"/>; 2) no format= on android:* attrs in declare-styleable;
  # 3) N% in <dimen> -> fraction-format dimen item
  find $dst -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # 4) no forward @id references in layouts for aapt v1
  find $dst -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#="@id/#="@+id/#g'
  # 5) framework-res is API 29: drop -v30+ qualified dirs
  find $dst -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  SARGS="$SARGS -S $dst"
  PKGS="$PKGS:$(grep -oE 'package="[^"]+"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)"
done < $B/scripts/aar-order.txt
aapt package -f -m --auto-add-overlay --no-version-vectors -M $B/src/main/AndroidManifest.xml -I $FR \
  $SARGS -J $T/generated-sources/r --extra-packages ${PKGS#:} -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=taltelin.mlplank\n' \
  $T/resources.ap_ $B/src/main/AndroidManifest.xml > $T/test-classes/com/android/tools/test_config.properties
