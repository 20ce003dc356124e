#!/usr/bin/env python3
"""Build step: puts each AAR's classes on the class path, cleans its res/ for Debian's aapt,
and runs aapt once to write every R class and the resources package Robolectric loads.
Usage: aar.py <target dir> <framework-res.apk>"""
import glob, os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ns = "http://schemas.android.com/apk/res/android"

def unpack_classes(z, dest):
    names = z.namelist()
    jars = [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
    for j in jars:
        tmp = os.path.join(target, "aar-tmp.jar")
        with open(tmp, "wb") as f:
            f.write(z.read(j))
        with zipfile.ZipFile(tmp) as cj:
            for n in cj.namelist():
                if n.endswith("/") or n in ("META-INF/MANIFEST.MF",) or n.endswith("module-info.class"):
                    continue
                out = os.path.join(dest, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(cj.read(n))
        os.remove(tmp)

def clean_values(text):
    text = re.sub(r"<macro name=\"[^\"]+\">.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id name=", "<item type=\"id\" name=", text)
    text = re.sub(r"<attr [^>]*name=\"android:[^>]*>", lambda m: re.sub(r" format=\"[^\"]+\"", "", m.group(0)), text)
    # API 31's android:lStar: a plain attr of the same R field name stands in for it
    text = re.sub(r"<attr name=\"android:lStar\"\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>", text)
    text = re.sub(r"<item name=\"android:lStar\"[^>]*>[^<]*</item>", "", text)
    text = re.sub(r"<dimen (name=\"[^\"]+\")>([-\d.]+%)</dimen>", r'<item \1 type="dimen" format="fraction">\2</item>', text)
    return text

def clean(text, macros, values):
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    if values:
        return clean_values(text)
    text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
    return text.replace("\"@id/", "\"@+id/")

def unpack_res(z, dest):
    names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
    macros = {}
    for n in names:
        if "/values" in n and n.endswith(".xml"):
            for m in re.finditer(r"<macro name=\"([^\"]+)\">(.*?)</macro>", z.read(n).decode("utf-8")):
                macros[m.group(1)] = m.group(2).strip()
    for n in names:
        level = re.search(r"-v(\d+)(-|/)", n)
        if level and int(level.group(1)) > 29:
            continue
        data = z.read(n)
        if n.endswith(".xml"):
            text = clean(data.decode("utf-8"), macros, n.split("/")[1].startswith("values"))
            if "@android:color/system_" in text:
                continue
            data = text.encode("utf-8")
        out = os.path.join(dest, n[len("res/"):])
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "wb") as f:
            f.write(data)
    return bool(names)

packages, res_dirs = [], []
stamp = os.path.join(target, "aars", ".unpacked")
done = set(open(stamp).read().split()) if os.path.exists(stamp) else set()
for kind, dest in (("main", os.path.join(target, "classes")), ("test", os.path.join(target, "test-classes"))):
    wiped = not os.path.exists(os.path.join(dest, "META-INF"))
    for aar in sorted(glob.glob(os.path.join(target, "aars", kind, "*.aar"))):
        base = os.path.basename(aar)[:-4]
        fresh = wiped or base not in done
        with zipfile.ZipFile(aar) as z:
            if fresh:
                unpack_classes(z, dest)
                done.add(base)
            if kind != "main":
                continue
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            packages.append(re.search(r"package=\"([^\"]+)\"", manifest).group(1))
            res = os.path.join(target, "aar-res", base)
            if fresh:
                shutil.rmtree(res, ignore_errors=True)
                if not unpack_res(z, res):
                    continue
            if os.path.isdir(res):
                res_dirs.append(res)
with open(stamp, "w") as f:
    f.write("\n".join(sorted(done)))

# The other R packages the code imports.
for path in glob.glob(os.path.join(top, "src/main/java/**/*.*"), recursive=True):
    if path.endswith((".java", ".kt")):
        for m in re.finditer(r"^import ([\w.]+)\.R(?:\.\w+)*;?$", open(path, encoding="utf-8").read(), re.M):
            packages.append(m.group(1))
packages = sorted(set(p for p in packages if p != "de.web.mobile.android.mail"))

rdir = os.path.join(target, "generated-sources", "r")
shutil.rmtree(rdir, ignore_errors=True)
os.makedirs(rdir)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(top, "src/main/AndroidManifest.xml"), "-S", os.path.join(top, "src/main/res")]
for r in res_dirs:
    cmd += ["-S", r]
cmd += ["-I", framework, "-J", rdir, "--extra-packages", ":".join(packages),
        "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)
