#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run at generate-sources).

1. Unzips each AAR that copy-dependencies left in <out>/aar: its classes.jar and libs/*.jar
   go into <out>/classes (test-only AARs into <out>/test-classes).
2. Merges the libraries' manifest entries into the app's manifest.
3. Runs Debian's aapt over the app's and the libraries' resources: R.java for the app and
   for every library package, and <out>/resources.ap_ for Robolectric.
4. Writes com/android/tools/test_config.properties for Robolectric's binary resource mode.

Usage: android.py <project dir> <build dir>
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

APP_PACKAGE = "com.my.baby.tracker"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# The committed src/main/java/androidx/lifecycle/viewmodel/savedstate/R.java keeps its value.
KEEP_R = {"androidx.lifecycle.viewmodel.savedstate", APP_PACKAGE}
A = "{http://schemas.android.com/apk/res/android}"
ET.register_namespace("android", A[1:-1])
ET.register_namespace("tools", "http://schemas.android.com/tools")


def unjar(data, dest):
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if n.endswith("/") or re.match(r"META-INF/.*\.(SF|RSA|DSA|MF)$", n):
                continue
            z.extract(n, dest)


def extract(aar, work, classes):
    """Unzips one AAR into work/<name>; returns (package, res dir or None, manifest root, has R)."""
    name = os.path.basename(aar)[:-4]
    d = os.path.join(work, name)
    if not os.path.isdir(d):
        with zipfile.ZipFile(aar) as z:
            z.extractall(d + ".tmp")
        for jar in [os.path.join(d + ".tmp", "classes.jar")] + glob.glob(os.path.join(d + ".tmp", "libs", "*.jar")):
            if os.path.exists(jar):
                unjar(jar, classes)
        fix_res(os.path.join(d + ".tmp", "res"))
        os.rename(d + ".tmp", d)
    manifest = ET.parse(os.path.join(d, "AndroidManifest.xml")).getroot()
    res = os.path.join(d, "res")
    rtxt = os.path.join(d, "R.txt")
    has_r = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
    return manifest.get("package"), (res if os.path.isdir(res) else None), manifest, has_r


def fix_res(res):
    """Rewrites the aapt2 forms that Debian's aapt 1 rejects."""
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            new = re.sub(r"<id\s+name=", "<item type=\"id\" name=", text)
            new = re.sub(r"<attr\b[^>]*name=\"android:[^>]*>",
                         lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), new)
        else:
            new = text.replace("\"@id/", "\"@+id/")
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def merge_manifest(app_manifest, libs, dest):
    root = ET.parse(app_manifest).getroot()
    app = root.find("application")
    for lib in libs:
        for perm in lib.findall("uses-permission"):
            if not any(p.get(A + "name") == perm.get(A + "name") for p in root.findall("uses-permission")):
                root.insert(0, perm)
        lapp = lib.find("application")
        if lapp is None:
            continue
        for child in list(lapp):
            same = [c for c in app if c.tag == child.tag and c.get(A + "name") == child.get(A + "name")]
            if not same:
                app.append(child)
                continue
            for sub in list(child):
                if not any(s.tag == sub.tag and s.get(A + "name") == sub.get(A + "name") for s in same[0]):
                    same[0].append(sub)
    for el in root.iter():
        for k in [k for k in el.attrib if k.startswith("{http://schemas.android.com/tools}")]:
            del el.attrib[k]
    text = ET.tostring(root, encoding="unicode").replace("${applicationId}", APP_PACKAGE)
    open(dest, "w", encoding="utf-8").write(text)


def main():
    project, out = sys.argv[1], sys.argv[2]
    classes = os.path.join(out, "classes")
    test_classes = os.path.join(out, "test-classes")
    work = os.path.join(out, "aar", "unzipped")
    os.makedirs(work, exist_ok=True)
    main_aars = sorted(glob.glob(os.path.join(out, "aar", "main", "*.aar")))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(out, "aar", "test", "*.aar"))) if os.path.basename(a) not in names]

    libs, res_dirs, packages = [], [], []
    for aar in main_aars:
        pkg, res, manifest, has_r = extract(aar, work, classes)
        libs.append(manifest)
        if res:
            res_dirs.append(res)
        if has_r and pkg not in KEEP_R and pkg not in packages:
            packages.append(pkg)
    for aar in test_aars:
        extract(aar, os.path.join(work, "test"), test_classes)

    merged = os.path.join(out, "AndroidManifest.xml")
    merge_manifest(os.path.join(project, "src", "main", "AndroidManifest.xml"), libs, merged)

    app_res = os.path.join(project, "src", "main", "res")
    gen = os.path.join(out, "generated-sources", "r")
    apk = os.path.join(out, "resources.ap_")
    # aapt only when the app's resources, its manifest or the library set changed
    h = hashlib.sha1()
    for f in sorted(glob.glob(os.path.join(app_res, "**", "*"), recursive=True)) + [merged] + main_aars:
        if os.path.isfile(f):
            h.update(f.encode())
            h.update(open(f, "rb").read())
    stamp = os.path.join(out, "aapt.stamp")
    if not (os.path.exists(stamp) and open(stamp).read() == h.hexdigest() and os.path.exists(apk)):
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        symbols = os.path.join(out, "r-symbols")
        os.makedirs(symbols, exist_ok=True)
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", merged, "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", symbols, "-F", apk]
        if os.path.isdir(app_res):
            cmd += ["-S", app_res]
        for r in res_dirs:
            cmd += ["-S", r]
        cmd += ["--extra-packages", ":".join(packages)]
        subprocess.run(cmd, check=True)
        open(stamp, "w").write(h.hexdigest())

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (merged, apk, APP_PACKAGE))


if __name__ == "__main__":
    main()
