"""Finds which of some candidate sources compile together with the listed ones.

  python3 build/prune.py OUT.txt PATH...   (paths under src/main/java: files or folders)

Compiles the lists in build/sources plus the candidates, drops every candidate that has an error, and repeats until
the build compiles; then writes the candidates that stayed to OUT.txt (which should be in build/sources to count).
Resources are not rebuilt (SKIP_RES=1): run a full `mvn compile` once first.
"""
import os
import re
import subprocess
import sys

out, paths = sys.argv[1], sys.argv[2:]
root = 'src/main/java'
cands = set()
for p in paths:
    full = os.path.join(root, p)
    if os.path.isdir(full):
        cands |= {os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(full) for f in fs
                  if f.endswith(('.kt', '.java'))}
    else:
        cands.add(p)
tmp = 'build/sources/zz-prune-candidates.txt'
pat = re.compile(r'(?:file://)?/[^\s:]*?/(?:src/main/java|selected-sources)/([^\s:]+\.(?:kt|java))[:\[]')
try:
    while True:
        with open(tmp, 'w') as f:
            f.write('\n'.join(sorted(cands)) + '\n')
        r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], env={**os.environ, 'SKIP_RES': '1'},
                           capture_output=True, text=True)
        if r.returncode == 0:
            break
        bad = {m.group(1) for line in r.stdout.splitlines() if 'ERROR' in line or line.startswith('e:')
               for m in [pat.search(line)] if m}
        drop = bad & cands
        print(f'{len(cands)} candidates, {len(bad)} files with errors, dropping {len(drop)}', flush=True)
        if not drop:
            sys.stdout.write('\n'.join(l for l in r.stdout.splitlines() if 'ERROR' in l)[:20000])
            sys.exit('errors outside the candidates: fix those first')
        cands -= drop
finally:
    if os.path.exists(tmp):
        os.remove(tmp)
with open(out, 'w') as f:
    f.write('\n'.join(sorted(cands)) + '\n')
print(f'{len(cands)} files compile; written to {out}')
