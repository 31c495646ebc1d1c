#!/bin/sh
# Run by Maven in generate-sources: unpacks each AAR that target/aars holds, puts its classes
# beside the app's (androidx.test's beside the tests'), and has Debian's aapt write R for the
# app and for every AAR with resources, and the resource package that Robolectric reads.
set -e
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
RES=""
PKGS=""
for f in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$f" .aar)"
    unzip -q -o "$f" -d "$d"
    case "$f" in
        *androidx.test*) out="$T/test-classes" ;;
        *) out="$T/classes" ;;
    esac
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
    if [ -s "$d/R.txt" ] && [ -d "$d/res" ]; then
        RES="$RES -S $d/res"
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        PKGS="$PKGS${PKGS:+:}$p"
    fi
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$PKGS" -F "$T/resources.ap_"
