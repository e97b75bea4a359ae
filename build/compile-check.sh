#!/usr/bin/env bash
# Work-in-progress check: compiles every main source (src/main/java + the stubs/ source roots the pom adds) against
# the dependencies, with the pom's excludes, and prints javac's errors -- all of them, or only those in files whose
# path contains one of the arguments. Runs aapt for a fresh R first (into a private folder); if the resources don't
# link yet, it uses the last R that did. Writes nothing but target/compile-check/ and a temp folder.
#   bash build/compile-check.sh [path-substring ...]
# JAVAC_EXTRA=-XDshould-stop.ifError=FLOW makes javac check every file even while some classes are missing.
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd); cd "$base"
t=target
if [ ! -f $t/compile-classpath.txt ] || [ ! -d $t/aar-classes/main ] || [ pom.xml -nt $t/compile-classpath.txt ]; then
  ( flock 9; if [ ! -f $t/compile-classpath.txt ] || [ pom.xml -nt $t/compile-classpath.txt ]; then
      mvn -q generate-sources >/dev/null 2>&1; touch $t/compile-classpath.txt; fi ) 9>/tmp/demander-build.lock
fi
work=$(mktemp -d /tmp/compile-check.XXXXXX); trap 'rm -rf "$work"' EXIT
mkdir -p $t/compile-check
if bash build/android-prep.sh aapt "$base" "$base/$t" "$work/aapt" > "$work/aapt.log" 2>&1 \
   && [ "$(find "$work/aapt/r" -name R.java | wc -l)" -gt 2 ]; then
  rm -rf $t/compile-check/r.new; cp -a "$work/aapt/r" $t/compile-check/r.new
  rm -rf $t/compile-check/r; mv $t/compile-check/r.new $t/compile-check/r
else
  echo "compile-check: aapt failed (resources still being written?); using the last R that linked:"
  grep -m5 "error" "$work/aapt.log" | sed 's/^/  /'
fi
# source roots from the pom (build-helper sources), excludes from the compiler plugin's <exclude> list
roots=$(sed -n 's:.*<source>\(stubs/[^<]*\)</source>.*:\1:p' pom.xml)
python3 - "$work/sources.txt" src/main/java $roots $t/compile-check/r <<'PY'
import os, re, sys, fnmatch
out, roots = sys.argv[1], sys.argv[2:]
pom = open('pom.xml').read()
block = re.search(r'maven-compiler-plugin.*?<excludes>(.*?)</excludes>', pom, re.S)
pats = re.findall(r'<exclude>([^<]+)</exclude>', block.group(1)) if block else []
def rx(p):  # ant pattern -> regex
    s = ''; i = 0
    while i < len(p):
        if p.startswith('**/', i): s += '(?:.*/)?'; i += 3
        elif p[i] == '*': s += '[^/]*'; i += 1
        elif p[i] == '?': s += '[^/]'; i += 1
        else: s += re.escape(p[i]); i += 1
    return re.compile(s + '$')
rxs = [rx(p) for p in pats]
with open(out, 'w') as o:
    for r in roots:
        if not os.path.isdir(r): continue
        for d, _, fs in os.walk(r):
            for f in fs:
                if not f.endswith('.java'): continue
                rel = os.path.relpath(os.path.join(d, f), r)
                if r.endswith('compile-check/r') or not any(x.match(rel) for x in rxs):
                    o.write(os.path.join(d, f) + '\n')
PY
cp="$t/aar-classes/main:$(cat $t/compile-classpath.txt)"
javac -d "$work/classes" -cp "$cp" --release 17 -encoding UTF-8 -nowarn -Xmaxerrs 100000 -Xlint:none \
  -implicit:none ${JAVAC_EXTRA:-} @"$work/sources.txt" > "$work/javac.log" 2>&1
rc=$?
python3 - "$work/javac.log" "$@" <<'PY' | tee $t/compile-check/errors.txt
import re, sys
log, subs = sys.argv[1], sys.argv[2:]
blocks, cur = [], None
for line in open(log, errors='replace'):
    if re.match(r'^\S.*\.java:\d+: (error|warning):', line):
        cur = [line]; blocks.append(cur)
    elif cur is not None and not re.match(r'^\d+ (errors?|warnings?)$', line.strip()):
        cur.append(line)
errs = [b for b in blocks if ': error:' in b[0]]
shown = [b for b in errs if not subs or any(s in b[0].split(':')[0] for s in subs)]
for b in shown: sys.stdout.write(''.join(b))
files = sorted(set(b[0].split(':')[0] for b in errs))
print('compile-check: %d errors in %d files in all; %d shown' % (len(errs), len(files), len(shown)))
PY
exit $rc
