#!/bin/bash
# Run by Maven before compiling: Debian's aapt2 links src/main/res and the AARs' res into
# target/app.apk, the resources Robolectric loads, and writes the libraries' R classes. The AARs'
# classes go on the class path.
set -e
cd target
rm -rf aapt && mkdir -p aapt/lstar/values classes/com/android/tools generated-sources/r
# androidx.core names android:attr/lStar, which the API 29 framework lacks: a package adds it.
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > aapt/lstar/values/lstar.xml
echo '<manifest package="android"/>' > aapt/lstar.xml
aapt2 compile --dir aapt/lstar -o aapt/lstar.zip
aapt2 link --manifest aapt/lstar.xml -o aapt/lstar.apk aapt/lstar.zip
libs=()
packages=
for aar in aar/*.aar; do
    dir=aapt/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d classes
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$dir.zip"
        libs+=(-R "$dir.zip")
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    fi
done
# The committed R.java gives the ids.
awk '/final class/ { type = $5 }
     /static int/ { name = $4; if (type == "style") gsub("_", ".", name)
                    printf "com.dorsafen.convenientshoppinglist:%s/%s = 0x%x\n", type, name, $6 }' \
    ../src/main/java/com/dorsafen/convenientshoppinglist/R.java > aapt/ids.txt
aapt2 compile --dir ../src/main/res -o aapt/app.zip
aapt2 link -o app.apk --manifest ../src/main/AndroidManifest.xml --stable-ids aapt/ids.txt \
    -I /usr/share/android-framework-res/framework-res.apk -I aapt/lstar.apk aapt/app.zip \
    "${libs[@]}" --auto-add-overlay --java generated-sources/r --extra-packages "${packages#:}"
# The app's own R is the committed one.
rm generated-sources/r/com/dorsafen/convenientshoppinglist/R.java
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$PWD/../src/main/AndroidManifest.xml" "$PWD/app.apk" com.dorsafen.convenientshoppinglist \
    > classes/com/android/tools/test_config.properties
