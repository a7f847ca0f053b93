#!/bin/bash
# Build step run by Maven (pom.xml, generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aar, puts their classes beside the app's, and compiles and links the app's and
# their resources with Debian's aapt2 against Debian's framework-res.apk. It writes R.java for the
# app and each library, the resource APK, and the test_config.properties that Robolectric reads.
set -e
t=$PWD/target
rm -rf "$t/aar-x" "$t/flat" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/flat" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
overlays=() packages=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-x/$name
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    (cd "$t/classes" && jar xf "$dir/classes.jar")
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$t/flat/$name.zip"
        overlays+=(-R "$t/flat/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt2 compile --dir src/main/res -o "$t/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay "${overlays[@]}" -R "$t/flat/app.zip" --extra-packages "$extra" \
    --java "$t/generated-sources/r" -o "$t/app.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.quavolia.digitaldeskclock
PROPS
