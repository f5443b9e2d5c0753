#!/bin/sh
# Run by Maven before compiling: unpacks the AARs and jars that target/deps holds, puts their classes
# in target/classes, and makes R (for the app and each AAR's package) and target/calendar.ap_,
# the resource package that Robolectric reads, with Debian's aapt.
set -e
cd target
res=""
packages=""
for aar in deps/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  packages="$packages:$(grep -o -m1 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
done
for jar in deps/*.jar; do
  unzip -qo "$jar" -d classes -x 'META-INF/*'
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "${packages#:}" -F calendar.ap_
