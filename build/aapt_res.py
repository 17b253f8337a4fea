"""Compiles the app's and the AARs' resources with aapt2 and writes the R classes.

Debian's aapt2 (and aapt v1) do not know some constructs of newer AARs; they are rewritten in copies under target/aapt:
-v30+ folders and android:lStar are dropped, <id> becomes <item type="id">, <macro> values are inlined, a format
given again for an attribute is dropped, and @id references in layouts become @+id. The app's res/navigation
goes to res/xml with a navigation alias. Then one R class per AAR package is written from the AAR's R.txt with
the final ids (what the Android build does), and aapt2 writes the app's R (pl.velvenix.wfppit.cbt).
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

FRAMEWORK_RES = sys.argv[1]
T = 'target'
AAPT = f'{T}/aapt'
LSTAR = 0x01010647

seen_attr_formats = {}


def drop_qualifier(dirname):
    m = re.search(r'-v(\d+)$', dirname)
    return m is not None and int(m.group(1)) >= 30


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for f in glob.glob(f'{res}/values*/*.xml'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    return macros


def patch_values(text, lib):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    if lib:
        def once(m):
            body = m.group(1)
            name = re.search(r'name="([^"]+)"', body)
            fm = re.search(r'\s*format="[^"]*"', body)
            if not name or not fm:
                return m.group(0)
            name = name.group(1)
            if name.startswith('android:') or name in seen_attr_formats:
                return '<attr' + body.replace(fm.group(0), '') + '>'
            seen_attr_formats[name] = fm.group(0)
            return m.group(0)
        text = re.sub(r'<attr\b([^>]*)>', once, text)
    return text


def copy_res(src, dst, macros, lib):
    for d in sorted(os.listdir(src)):
        if drop_qualifier(d) or not os.path.isdir(os.path.join(src, d)):
            continue
        kind = d.split('-')[0]
        target_dir = d
        if kind == 'navigation':
            target_dir = 'xml' + d[len('navigation'):]
        os.makedirs(os.path.join(dst, target_dir), exist_ok=True)
        for f in sorted(os.listdir(os.path.join(src, d))):
            s = os.path.join(src, d, f)
            t = os.path.join(dst, target_dir, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding='utf-8').read()
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if kind == 'values':
                text = patch_values(text, lib)
            else:
                text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
                text = re.sub(r'"@id/', '"@+id/', text)
            open(t, 'w', encoding='utf-8').write(text)
            if kind == 'navigation':
                name = f[:-4]
                os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
                with open(os.path.join(dst, 'values', f'navigation_{name}_alias.xml'), 'w') as a:
                    a.write(f'<resources><item type="navigation" name="{name}">@xml/{name}</item></resources>\n')


def aar_dirs():
    out = []
    for manifest in sorted(glob.glob(f'{T}/aar/**/AndroidManifest.xml', recursive=True)):
        d = os.path.dirname(manifest)
        pkg = ET.parse(manifest).getroot().get('package')
        out.append((d, pkg))
    return out


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { a, b }'."""
    syms = []
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms.append(tuple(parts))
    return syms


def write_library_r(pkg, lib_syms, final, arrays, out_dir):
    by_type = {}
    lstar_styleables = {n.rsplit('_android_lStar', 1)[0] for _, t, n, _ in lib_syms
                        if t == 'styleable' and n.endswith('_android_lStar')}
    fixed = {}
    for name in lstar_styleables:
        if name not in arrays:
            continue
        entries = {n[len(name) + 1:]: arrays[name][int(v)] for (t, n), v in final.items()
                   if t == 'styleable' and n.startswith(name + '_') and int(v) < len(arrays[name])
                   and n[len(name) + 1:] and not any(n.startswith(o + '_') and len(o) > len(name) for o in arrays)}
        entries['android_lStar'] = LSTAR
        ids = sorted(set(entries.values()))
        fixed[name] = ids
        for e, attr in entries.items():
            fixed[f'{name}_{e}'] = ids.index(attr)
    for jtype, rtype, name, _ in lib_syms:
        if jtype == 'int[]':
            vals = fixed.get(name, arrays.get(name))
            if vals is None:
                vals = []
            value = 'new int[] { ' + ', '.join(f'0x{v:08x}' for v in vals) + ' }'
            decl = f'public static final int[] {name} = {value};'
        else:
            if rtype == 'styleable' and name in fixed:
                v = fixed[name]
            else:
                v = final.get((rtype, name), '0')
                v = int(v, 0) if isinstance(v, str) else v
            decl = f'public static final int {name} = {"0x%08x" % v if rtype != "styleable" else v};'
        by_type.setdefault(rtype, []).append(decl)
    path = os.path.join(out_dir, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for rtype, decls in by_type.items():
            f.write(f'  public static final class {rtype} {{\n')
            for d in decls:
                f.write(f'    {d}\n')
            f.write('  }\n')
        f.write('}\n')


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(f'{cmd[0]} failed')


def main():
    shutil.rmtree(f'{AAPT}/app-res', ignore_errors=True)
    shutil.rmtree(f'{AAPT}/lib', ignore_errors=True)
    shutil.rmtree(f'{T}/generated-sources/aapt', ignore_errors=True)
    os.makedirs(f'{T}/generated-sources/aapt', exist_ok=True)
    libs = [(d, pkg) for d, pkg in aar_dirs() if '/androidx/test/' not in d]
    lib_res = [f'{d}/res' for d, _ in libs if os.path.isdir(f'{d}/res')]
    macros = collect_macros(lib_res + ['src/main/res'])
    copy_res('src/main/res', f'{AAPT}/app-res', macros, False)
    # Folders in link order, lowest priority first: the libraries (last listed first), then the app. An
    # attribute keeps its format where aapt2 meets it first, so the libraries are patched in that order too.
    folders = []
    for d, pkg in reversed(libs):
        if os.path.isdir(f'{d}/res') and os.listdir(f'{d}/res'):
            dst = f'{AAPT}/lib/{os.path.relpath(d, T + "/aar").replace("/", "_")}'
            copy_res(f'{d}/res', dst, macros, True)
            folders.append(dst)
    folders.append(f'{AAPT}/app-res')
    assets = f'{AAPT}/assets'
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for d, _ in libs:
        if os.path.isdir(f'{d}/assets'):
            shutil.copytree(f'{d}/assets', assets, dirs_exist_ok=True)
    if os.path.isdir('src/main/assets'):
        shutil.copytree('src/main/assets', assets, dirs_exist_ok=True)
    # aapt2 links the compiled folders as overlays in that order; build/stable-ids.txt keeps the ids that the
    # code names by value.
    links = []
    for res in folders:
        out = res + '.flat.zip'
        run(['aapt2', 'compile', '--dir', res, '-o', out])
        links += ['-R', out]
    run(['aapt2', 'link', '-o', f'{AAPT}/resources.ap_', '-I', FRAMEWORK_RES, '--manifest',
         'src/main/AndroidManifest.xml', '--auto-add-overlay', '--no-version-vectors', *links, '-A', assets,
         '--java', f'{T}/generated-sources/aapt', '--output-text-symbols', f'{AAPT}/R.txt',
         '--stable-ids', 'build/stable-ids.txt'])
    final, arrays = {}, {}
    for jtype, rtype, name, value in read_symbols(f'{AAPT}/R.txt'):
        if jtype == 'int[]':
            arrays[name] = [int(v, 0) for v in value.strip().strip('{}').split(',') if v.strip()]
        else:
            final[(rtype, name)] = value.strip()
    app_pkg = ET.parse('src/main/AndroidManifest.xml').getroot().get('package')
    done = {app_pkg}
    for d, pkg in libs:
        if pkg in done or not os.path.isfile(f"{d}/R.txt") or not os.path.getsize(f"{d}/R.txt"):
            continue
        done.add(pkg)
        write_library_r(pkg, read_symbols(f'{d}/R.txt'), final, arrays, f'{T}/generated-sources/aapt')
    print(f'aapt: {len(final)} symbols, {len(done)} R classes')


main()
