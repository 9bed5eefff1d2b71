#!/bin/bash
# Builds as Android's Gradle plugin would, then runs the tests.
set -e
npm ci -s
mvn -q dependency:copy-dependencies
t=target/dependency
cap=node_modules/@capacitor/android/capacitor/src/main
for a in $t/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  if [ -f $d/res/values/values.xml ]; then
    sed -i 's/<id /<item type="id" /' $d/res/values/values.xml
    res="$res -S $d/res"
    pkgs=$pkgs:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  fi
done
mkdir -p target/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $t/android-all-* -S src/main/res -S $cap/res $res \
  -A src/main/assets -A $cap/assets -J target/gen -F target/app.apk --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -d target/classes -cp "target/classes:$t/*" $(find $cap/java target/gen -name '*.java')
mvn -B test
