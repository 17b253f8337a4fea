"""Links the source files named in the list files into one folder: paths under the source root, files or folders;
a path that starts with stubs/ is taken from the project's stubs/ folder (stand-ins for what cannot be had here);
a path behind ! is left out, whichever list names it."""
import os
import shutil
import sys

root, out, lists = sys.argv[1], sys.argv[2], sys.argv[3:]
picked, excluded = set(), set()
for name in lists:
    for line in open(name):
        path = line.split('#', 1)[0].strip()
        if not path:
            continue
        exclude = path.startswith('!')
        path = path.lstrip('!').strip().rstrip('/')
        base = '.' if path.split('/')[0] == 'stubs' else root
        full = os.path.join(base, path)
        if os.path.isdir(full):
            found = {os.path.relpath(os.path.join(d, f), base) for d, _, fs in os.walk(full) for f in fs
                     if f.endswith(('.kt', '.java'))}
        elif os.path.isfile(full):
            found = {path}
        else:
            sys.exit(f'{name}: no such source: {path}')
        (excluded if exclude else picked).update(found)
picked -= excluded
shutil.rmtree(out, ignore_errors=True)
for rel in sorted(picked):
    stub = rel.split('/')[0] == 'stubs'
    dest = os.path.join(out, rel.split('/', 1)[1] if stub else rel)
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    os.symlink(os.path.abspath(rel if stub else os.path.join(root, rel)), dest)
print(f'{len(picked)} source files selected')
