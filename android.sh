#!/usr/bin/env bash
# Android resources + AAR classes for a Maven build; run by exec-maven-plugin at generate-sources,
# after maven-dependency-plugin copied the AARs to target/android/aar (app's: runtime scope) and
# target/android/aar-test (test scope: everything, e.g. Robolectric's androidx.test:monitor).
#  1. unzips each AAR; its classes.jar (+ libs/*.jar) into target/classes (app's AARs) or
#     target/test-classes (test-only AARs): Maven itself puts no AAR on any class path;
#  2. rewrites what Debian's aapt 1 (API-29 framework) rejects in newer AARs' res (fix-res.pl);
#  3. aapt: src/main/res + AAR res -> target/android/resources.ap_ (read by Robolectric through
#     com/android/tools/test_config.properties) and R.java for the manifest package, every
#     AAR's package and the colon-separated extra packages in $2; each AAR package's R is made a
#     subclass of the app's R (the same ids: getstatic finds the inherited fields), to keep javac fast.
# Steps whose inputs did not change since the last run are skipped.
set -euo pipefail
T=${1:-target}; EXTRA=${2:-}; A=$T/android
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] && command -v unzip >/dev/null ||
  { echo "android.sh needs: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
mkdir -p "$A" "$T/classes" "$T/test-classes"
unpack() { # $1 = x.aar, $2 = where its classes go
  local d=${1%.aar}; rm -rf "$d"
  unzip -qo "$1" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ $? -eq 11 ]
  for q in "$d"/res/*-v*; do # -v30+ folders may name API-30+ framework resources that aapt's API-29 lacks
    v=${q##*-v}; if [[ $v =~ ^[0-9]+$ ]] && (( v >= 30 )); then rm -rf "$q"; fi
  done
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -x META-INF/MANIFEST.MF -d "$2"; fi
  done
}
res=(); pkgs=()
fresh=; if [ -f "$A/unpacked" ] && [ -z "$(find "$A"/aar "$A"/aar-test -newer "$A/unpacked" -name '*.aar' 2>/dev/null)" ]; then fresh=1; fi
for f in "$A"/aar/*.aar; do
  [ -e "$f" ] || continue; d=${f%.aar}; if [ -z "$fresh" ]; then unpack "$f" "$T/classes"; fi
  if [ -d "$d/res" ]; then res+=("$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
for f in "$A"/aar-test/*.aar; do
  if [ -z "$fresh" ] && [ -e "$f" ] && [ ! -e "$A/aar/$(basename "$f")" ]; then unpack "$f" "$T/test-classes"; fi
done
if [ -n "$fresh" ] && [ -f "$A/resources.ap_" ] && [ -f "$T/generated-sources/r/R.stamp" ] &&
   [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer "$A/resources.ap_" 2>/dev/null)" ]; then
  exit 0 # nothing changed since the last run
fi
if [ ${#res[@]} -gt 0 ] && [ -z "$fresh" ]; then
  aapt dump resources "$FW" | sed -n 's#^ *spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' > "$A/fw-attrs.txt"
  cat "${res[@]/%//values/values.xml}" 2>/dev/null | sed -n 's#^ *<macro name="\([^"]*\)">\(.*\)</macro>.*#\1\t\2#p' > "$A/macros.txt" || true
  cat > "$A/fix-res.pl" <<'PL'
BEGIN { my ($f, $m) = splice(@ARGV, 0, 2);
  open my $h, '<', $f or die; %fw = map { chomp; $_ => 1 } <$h>;
  open $h, '<', $m or die; %mac = map { chomp; split /\t/, $_, 2 } <$h>;
  $any = "reference|string|integer|boolean|color|float|dimension|fraction"; }
$_ = "" if /<macro /;                                       # aapt2 macros: expanded below
for my $i (1..3) { s#\@macro/(\w+)#exists $mac{$1} ? $mac{$1} : $&#ge }
s#<id (name="[^"]*")\s*/>#<item type="id" $1/>#g;           # aapt2-only <id/> tag
s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#; # aapt2-only % dimen
s#"\@id/#"\@+id/#g if $ARGV !~ m#/values[^/]*/#;             # aapt 1 wants ids defined before use
s#<attr format="[^"]*" (name="android:)#<attr $1#;          # no redefining a framework attr's format
s#<attr name="android:(\w+)"#$fw{$1} ? $& : "<attr format=\"$any\" name=\"android_$1\""#ge; # post-API-29 attr in a styleable: same R field name
$_ = "" if m#<item name="android:(\w+)"# && !$fw{$1};       # style item for a post-API-29 attr
s#\s+android:(\w+)="[^"]*"#$fw{$1} ? $& : ""#ge;            # post-API-29 attribute in layout/color xml
PL
  find "${res[@]}" -name '*.xml' -exec perl -i -p "$A/fix-res.pl" "$A/fw-attrs.txt" "$A/macros.txt" {} +
fi
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
extra=$(printf '%s\n' "${pkgs[@]}" ${EXTRA//:/ } | sort -u | paste -sd: -)
args=(-M src/main/AndroidManifest.xml -S src/main/res)
for r in "${res[@]}"; do args+=(-S "$r"); done
if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors "${args[@]}" -I "$FW" \
  ${extra:+--extra-packages "$extra"} -J "$T/generated-sources/r" -F "$A/resources.ap_"
set +x
touch "$A/unpacked"
main=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
mainR=$T/generated-sources/r/${main//.//}/R.java
types=$(sed -n 's/^    public static final class \([a-z_]*\) {/\1/p' "$mainR")
sed -i 's/^    public static final class \([a-z_]*\) {/    public static class \1 {/' "$mainR"
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$main" ] && continue
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $main.R.$t {}"; done
    echo "}"; } > "$T/generated-sources/r/${p//.//}/R.java"
done
touch "$T/generated-sources/r/R.stamp"
