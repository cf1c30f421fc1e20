#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin) after maven-dependency-plugin has copied the AARs
# into target/aars/: unpacks each into target/aar/<artifact>/, puts their classes into
# target/classes (the head of Maven's compile and test class paths) and runs Debian's aapt
# over the app's and the AARs' resources, giving R for the app and for each AAR's package, the resources APK and Robolectric's test_config.properties.
set -euo pipefail
target=$1
root=$(cd "$target/.." && pwd)
aars=$target/aar
stamp=$target/androidx.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aars" -newer "$stamp" -name '*.aar' -print -quit)" ]; then
    rm -rf "$aars" && mkdir -p "$aars" "$target/classes"
    for aar in "$target"/aars/*.aar; do
        unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$aars/$(basename "$aar" .aar)" 2>/dev/null || true
    done
    for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
    done
    # Debian's aapt and framework-res (API 29) predate the <id name=".."/> form of AndroidX's
    # values files and the android:lStar attribute.
    find "$aars" -path '*/res/values*' -name '*.xml' -exec sed -i -e 's|<id name=|<item type="id" name=|g' \
        -e 's|<attr name="android:lStar"/>||g' {} +
    touch "$stamp"
fi

res=(-S "$root/src/main/res")
packages=()
for dir in "$aars"/*/; do
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.apk"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=it.ixtaria.multistream
PROPS
