#!/usr/bin/env python3
"""Resource step of build/app, run by Maven before compiling (see pom.xml):
1. copies every library AAR's res/ into an aapt1 (Debian's aapt, framework API 29) form;
2. merges the libraries' manifests into src/main/AndroidManifest.xml;
3. runs aapt: R.java for the app and every library package, and the resources apk Robolectric reads;
4. writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
Usage: resources.py <project root> <aar dir> <target dir> <test-classes dir>"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

root, aars, target, test_classes = sys.argv[1:5]
APP = 'com.renvalix.bizkaimove'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
A = '{http://schemas.android.com/apk/res/android}'
work = os.path.join(target, 'aapt')
classes = os.path.join(target, 'classes')
inputs = [os.path.join(root, 'src/main/AndroidManifest.xml'), os.path.abspath(__file__)]
for base in ('src/main/res', 'src/main/assets'):
    for dp, _, fs in os.walk(os.path.join(root, base)): inputs += [os.path.join(dp, f) for f in fs]
stamp = os.path.join(target, 'resources.stamp')
state = '\n'.join(f'{p} {os.path.getmtime(p)}' for p in sorted(inputs))
if os.path.exists(stamp) and open(stamp).read() == state and os.path.isdir(os.path.join(classes, 'com/renvalix/bizkaimove')):
    sys.exit(0)

def keep_dir(name):
    quals = name.split('-')[1:]
    for q in quals:
        if re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30: return False
        if q.startswith('b+') or (re.fullmatch(r'[a-z]{2,3}', q) and q not in ('es', 'eu', 'land', 'port', 'night', 'ldrtl', 'ldltr', 'watch', 'large', 'small')):
            return False
        if re.fullmatch(r'r[A-Z]{2}', q): return False
    return True

def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', text)
    text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r' format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<font name="[^"]*"[^>]*>.*?</font>', '', text, flags=re.S)
    return expand(text, macros)

def expand(text, macros):
    return re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)

shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)
libs = []  # (package, res dir)
for name in sorted(os.listdir(aars)):
    d = os.path.join(aars, name)
    man = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(man): continue
    pkg = ET.parse(man).getroot().get('package')
    res = os.path.join(d, 'res')
    rtxt = os.path.join(d, 'R.txt')
    has_r = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
    if not os.path.isdir(res):
        libs.append((pkg, None, has_r, man)); continue
    macros = {}
    for f in os.listdir(os.path.join(res, 'values')) if os.path.isdir(os.path.join(res, 'values')) else []:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, 'values', f), encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    out = os.path.join(work, 'libres', name)
    for sub in os.listdir(res):
        if not keep_dir(sub): continue
        os.makedirs(os.path.join(out, sub))
        for f in os.listdir(os.path.join(res, sub)):
            src = os.path.join(res, sub, f); dst = os.path.join(out, sub, f)
            if not f.endswith('.xml'):
                shutil.copy(src, dst); continue
            text = open(src, encoding='utf-8').read()
            if sub.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = expand(re.sub(r'"@id/', '"@+id/', text), macros)
                text = text.replace('android:lStar', 'lstar:lStar').replace(
                    'xmlns:android=', 'xmlns:lstar="http://schemas.android.com/apk/res/android" xmlns:android=', 1) if 'android:lStar' in text else text
            open(dst, 'w', encoding='utf-8').write(text)
    libs.append((pkg, out if os.path.isdir(out) else None, has_r, man))

# A tiny package named "android" that declares attr lStar at its real id, passed as a second -I.
lstar = os.path.join(work, 'lstar')
os.makedirs(os.path.join(lstar, 'res', 'values'))
open(os.path.join(lstar, 'AndroidManifest.xml'), 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>')
open(os.path.join(lstar, 'res', 'values', 'values.xml'), 'w').write(
    '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>')
subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(lstar, 'AndroidManifest.xml'), '-S', os.path.join(lstar, 'res'),
                '-F', os.path.join(lstar, 'lstar.apk')], check=True)

# Manifest merge: the libraries' permissions and <application> children join the app's manifest.
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', 'http://schemas.android.com/tools')
app_man = ET.parse(os.path.join(root, 'src/main/AndroidManifest.xml'))
app_root = app_man.getroot(); app_el = app_root.find('application')
seen = {(e.tag, e.get(A + 'name')) for e in list(app_root) + list(app_el)}
for pkg, _, _, man in libs:
    lroot = ET.fromstring(open(man, encoding='utf-8').read().replace('${applicationId}', APP))
    for e in lroot:
        if e.tag in ('uses-permission',) and (e.tag, e.get(A + 'name')) not in seen:
            seen.add((e.tag, e.get(A + 'name'))); app_root.insert(0, e)
    lapp = lroot.find('application')
    for e in (lapp if lapp is not None else []):
        n = e.get(A + 'name')
        if n and n.startswith('.'): e.set(A + 'name', pkg + n)
        if (e.tag, e.get(A + 'name')) in seen: continue
        seen.add((e.tag, e.get(A + 'name'))); app_el.append(e)
merged = os.path.join(target, 'merged', 'AndroidManifest.xml')
os.makedirs(os.path.dirname(merged), exist_ok=True)
app_man.write(merged, encoding='utf-8', xml_declaration=True)

gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True); os.makedirs(gen)
apk = os.path.join(target, 'resources.ap_')
assets = os.path.join(root, 'src/main/assets')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', merged,
       '-I', FRAMEWORK, '-I', os.path.join(lstar, 'lstar.apk'), '-J', gen, '-F', apk,
       '-S', os.path.join(root, 'src/main/res')]
for _, res, _, _ in libs:
    if res: cmd += ['-S', res]
if os.path.isdir(assets): cmd += ['-A', assets]
extra = sorted({p for p, _, has_r, _ in libs if has_r and p != APP})
cmd += ['--extra-packages', ':'.join(extra)]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.stderr.write(r.stdout + r.stderr); sys.exit(r.returncode)

subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', classes]
               + [os.path.join(dp, f) for dp, _, fs in os.walk(gen) for f in fs if f.endswith('.java')], check=True)
open(stamp, 'w').write(state)
cfg = os.path.join(test_classes, 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
open(os.path.join(cfg, 'test_config.properties'), 'w').write(
    f'android_merged_manifest={merged}\nandroid_merged_assets={assets}\nandroid_resource_apk={apk}\nandroid_custom_package={APP}\n')
