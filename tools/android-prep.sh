#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every resolved AAR to target/aar/{main,test}/<groupId>.<artifactId>-<version>.aar
#   1. AAR classes.jar + libs/*.jar  -> target/classes (main AARs) / target/test-classes (test AARs)
#   2. aapt: app res + every AAR's res -> target/generated-sources/r/**/R.java (app package and
#      each library package that has resources) + target/android/resources.ap_
#   3. target/test-classes/com/android/tools/test_config.properties for Robolectric
# usage: android-prep.sh <build-dir> <app-package> <aapt> <framework-res.apk>
set -euo pipefail
B=$1 PKG=$2 AAPT=${3:-aapt} FW=${4:-/usr/share/android-framework-res/framework-res.apk}
BASE=$(pwd)
MAIN=$BASE/src/main

if ! command -v "$AAPT" >/dev/null || [ ! -f "$FW" ]; then
  echo "android-prep: need Debian packages aapt and android-framework-res" >&2
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    apt-get install -y -q aapt android-framework-res >/dev/null || { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res >/dev/null; }
  else exit 1; fi
fi

extract() { # jar dest
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# Jetifier: the libraries built on the old android.support packages (target/jetify/*.jar and the AARs
# named in JETIFY) are rewritten in place to androidx, with the served jetifier-processor (tools/jetify)
JETIFY="materialedittext.library switch-button android-observablescrollview selectableroundedimageview"
pairs=()
for f in "$B"/jetify/*.jar; do [ -f "$f" ] && pairs+=("$f" "$f.x"); done
for a in $JETIFY; do for f in "$B"/aar/main/*."$a"-*.aar; do [ -f "$f" ] && pairs+=("$f" "$f.x"); done; done
if [ ${#pairs[@]} -gt 0 ]; then
  [ -s "$B/jetify.cp" ] || mvn -B -q -f "$BASE/tools/jetify/pom.xml" dependency:build-classpath -Dmdep.outputFile="$B/jetify.cp" >/dev/null
  java -cp "$(cat "$B/jetify.cp")" "$BASE/tools/jetify/Jetify.java" "${pairs[@]}" 2>/dev/null
  for ((i=0; i<${#pairs[@]}; i+=2)); do mv "${pairs[i+1]}" "${pairs[i]}"; done
fi

# 0. unpack each copied AAR (target/aar/<scope>/<g>.<a>-<v>.aar) into a folder of the same name
for f in "$B"/aar/*/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; extract "$f" "$d"
done

# AAR res/ is written for aapt2; make it digestible for aapt1 (only our unpacked copies are edited):
#  - <id name="x"/>  ->  <item type="id" name="x"/>
#  - a format="..." on <attr name="android:..."> inside a declare-styleable (aapt1: "already defined")
for f in "$B"/aar/main/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g;
             s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g;
             s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' "$f"
done
#  - forward references "@id/x" to ids declared later with "@+id/x" (aapt2 allows them): use "@+id/x"
for f in "$B"/aar/main/*/res/*/*.xml; do
  case "$f" in */res/values*) continue;; esac
  grep -q '"@id/' "$f" && sed -i 's#"@id/#"@+id/#g' "$f"
done

# 1. library classes
for scope in main test; do
  dest=$B/classes; [ $scope = test ] && dest=$B/test-classes
  mkdir -p "$dest"
  for d in "$B"/aar/$scope/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && extract "$j" "$dest"; done
  done
done
for j in "$B"/jetify/*.jar; do [ -f "$j" ] && extract "$j" "$B/classes"; done
rm -rf "$B"/classes/META-INF/*.SF "$B"/classes/META-INF/*.RSA "$B"/classes/META-INF/*.DSA

# 2. resources
GEN=$B/generated-sources/r OUT=$B/android
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT"
args=(package -f -m --auto-add-overlay -M "$MAIN/AndroidManifest.xml" -I "$FW" -J "$GEN" -F "$OUT/resources.ap_"
      --output-text-symbols "$OUT")
[ -d "$MAIN/res" ] && args+=(-S "$MAIN/res")
[ -d "$MAIN/assets" ] && args+=(-A "$MAIN/assets")
pkgs=""
for d in "$B"/aar/main/*/; do
  [ -d "$d" ] || continue
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && args+=(-S "${d}res")
  # a library needs its own R class when it has (or sees) resources: non-empty R.txt
  if [ -s "${d}R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && case ":$pkgs:" in *":$p:"*) ;; *) pkgs="$pkgs${pkgs:+:}$p";; esac
  fi
done
echo "$AAPT ${args[*]}" > "$OUT/aapt-command.txt"
"$AAPT" "${args[@]}"          # -> $GEN/<app package>/R.java and $OUT/R.txt (every symbol, final ids)

# One R class per library package, holding only the symbols of that library's R.txt, with the ids
# aapt gave them (what AGP does). aapt's own --extra-packages also works but writes a full copy of
# every symbol into every package (38 x 2 MB here), which makes javac much slower.
for p in $(echo "$pkgs" | tr ':' ' '); do
  for d in "$B"/aar/main/*/; do
    [ -s "${d}R.txt" ] && grep -q "package=\"$p\"" "${d}AndroidManifest.xml" || continue
    mkdir -p "$GEN/${p//.//}"
    awk -v pkg="$p" -v lib="$d" '
      FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
      { k = $2 " " $3; if (!(k in val)) { miss++; next } if (k in done) next; done[k] = 1
        t = $2; if (!(t in seen)) { seen[t] = 1; order[++n] = t }
        body[t] = body[t] "    public static final " jt[k] " " $3 " = " val[k] ";\n" }
      END { print "package " pkg ";\n\npublic final class R {"
            for (i = 1; i <= n; i++) { print "  public static final class " order[i] " {"; printf "%s", body[order[i]]; print "  }" }
            print "}"
            if (miss) printf "android-prep: %s: %d symbols of its R.txt are not in the app resources\n", lib, miss > "/dev/stderr" }
    ' "$OUT/R.txt" "${d}R.txt" > "$GEN/${p//.//}/R.java"
    break
  done
done

# 3. Robolectric (binary resources mode): RobolectricTestRunner reads
#    /com/android/tools/test_config.properties from the test class path; 4.18.1's DefaultManifestFactory
#    uses only these three keys (assets are read from the resource APK, hence aapt -A above).
cfg=$B/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
