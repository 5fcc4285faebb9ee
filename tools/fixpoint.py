#!/usr/bin/env python3
"""Finds the largest set of sources in a checkout that compile together (kotlinc, then javac), by leaving out
each file with an error until nothing fails, and (with --write) puts the left-out first-commit files into the
pom's build.excluded. Usage: python3 tools/fixpoint.py REPO_DIR [--write] [--keep-excluded]
  --keep-excluded: start from the pom's current list instead of trying every file (faster, brings nothing back in).
Prints the files it had to leave out that are NOT first-commit files (your new files: they must compile)."""
import os, re, subprocess, sys, shutil, glob, hashlib
base=os.path.abspath(sys.argv[1]); write='--write' in sys.argv; keep='--keep-excluded' in sys.argv
tmp='/tmp/fp-'+hashlib.md5(base.encode()).hexdigest()[:8]; os.makedirs(tmp,exist_ok=True)
M=os.path.expanduser('~/.m2/repository/org/jetbrains')
STD=f'{M}/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar'
KC=':'.join([f'{M}/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar',STD,
 f'{M}/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar', f'{M}/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
 f'{M}/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar', f'{M}/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar',
 f'{M}/annotations/13.0/annotations-13.0.jar'])
# fresh AAR classes, R files and class path from the build itself
if os.path.exists(f'{base}/target/sources.txt'): os.remove(f'{base}/target/sources.txt')
r=subprocess.run(['mvn','-q','-B','generate-sources','dependency:build-classpath',f'-Dmdep.outputFile={tmp}/cp.txt','-Dmdep.includeScope=compile'],cwd=base,capture_output=True,text=True)
if r.returncode!=0: print(r.stdout[-4000:],r.stderr[-2000:]); sys.exit(1)
shutil.rmtree(f'{tmp}/aarclasses',ignore_errors=True)
shutil.copytree(f'{base}/target/classes',f'{tmp}/aarclasses',symlinks=True)
cp=open(f'{tmp}/cp.txt').read().strip()+f':{tmp}/aarclasses'
rdir=f'{base}/target/sources'
rfiles=[p for p in glob.glob(rdir+'/**/R.java',recursive=True) if not os.path.islink(p)]
first=set(subprocess.run(['git','ls-tree','-r','--name-only',subprocess.run(['git','rev-list','--max-parents=0','HEAD'],cwd=base,capture_output=True,text=True).stdout.split()[-1]],cwd=base,capture_output=True,text=True).stdout.split('\n'))
roots=['src/main/java','stubs']
allf=[]
for rt in roots:
    for d,_,fs in os.walk(os.path.join(base,rt)):
        for f in fs:
            if f.endswith('.java') or f.endswith('.kt'):
                allf.append(os.path.relpath(os.path.join(d,f),base))
pom=open(f'{base}/pom.xml').read()
cur=re.search(r'<build.excluded>(.*?)</build.excluded>',pom,re.S).group(1)
curex=[l.strip() for l in cur.split('\n') if l.strip()]
def isex(f,ex):
    return any(f==e or f.startswith(e.rstrip('/')+'/') for e in ex)
excl=set(f for f in allf if isex(f,curex)) if keep else set()
excl |= {f for f in allf if re.search(r'\.\d\.(java|kt)$',f)}
def root_of(f): return [r for r in roots if f.startswith(r+'/')][0]
def run_round():
    sel=[f for f in allf if f not in excl]
    src=f'{tmp}/src'; shutil.rmtree(src,ignore_errors=True)
    for f in sel:
        t=os.path.join(src,os.path.relpath(f,root_of(f))); os.makedirs(os.path.dirname(t),exist_ok=True); os.symlink(os.path.join(base,f),t)
    for p in rfiles:
        t=os.path.join(src,os.path.relpath(p,rdir))
        if not os.path.exists(t): os.makedirs(os.path.dirname(t),exist_ok=True); os.symlink(p,t)
    out=f'{tmp}/out'; shutil.rmtree(out,ignore_errors=True); os.makedirs(out)
    bad=set(); log=''
    if any(f.endswith('.kt') for f in sel):
        r=subprocess.run(['java','-Xmx3g','-cp',KC,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-nowarn','-jvm-target','17',
          '-Xnullability-annotations=@android.annotation:warn','-cp',cp+':'+STD,'-d',out,src],capture_output=True,text=True)
        log=r.stdout+r.stderr
        for m in re.finditer(r'^(?:e: )?(?:file://)?('+re.escape(src)+r'/[^:]+\.(?:kt|java)):\d+:\d+',log,re.M): bad.add(m.group(1))
        if r.returncode!=0 and not bad: print(log[-3000:]); sys.exit(1)
    if not bad:
        javas=[p for p in glob.glob(src+'/**/*.java',recursive=True)]
        open(f'{tmp}/javas.txt','w').write('\n'.join(javas))
        r=subprocess.run(['javac','-J-Xmx3g','-nowarn','-Xmaxerrs','100000','-proc:none','-d',out,'-cp',cp+':'+out+':'+STD,f'@{tmp}/javas.txt'],capture_output=True,text=True)
        log=r.stderr
        for m in re.finditer(r'^('+re.escape(src)+r'/[^:]+\.java):\d+: error',log,re.M): bad.add(m.group(1))
        if r.returncode!=0 and not bad: print(log[-3000:]); sys.exit(1)
    open(f'{tmp}/last.log','a').write(log)
    res=set()
    for b in bad:
        real=os.path.realpath(b)
        if real.startswith(base+'/'): res.add(os.path.relpath(real,base))
    return sel,res
open(f'{tmp}/last.log','w').close()
while True:
    sel,bad=run_round()
    print('selected',len(sel),'left out now',len(bad),flush=True)
    newbad=[b for b in bad if b not in first]
    if newbad: print('NEW (non-first-commit) files with errors:', *sorted(newbad), sep='\n  ')
    if not bad: break
    excl|=bad
firstex=sorted(f for f in excl if f in first)
others=sorted(f for f in excl if f not in first and not re.search(r'\.\d\.(java|kt)$',f))
print('first-commit files in the build:', len([f for f in allf if f in first and f not in excl]), 'left out:', len(firstex))
if others: print('WARNING: new files left out (fix them):', *others, sep='\n  ')
print('compiler messages of every round:', f'{tmp}/last.log')
if write:
    pom=re.sub(r'<build.excluded>.*?</build.excluded>', lambda m:'<build.excluded>\n'+'\n'.join(firstex+others)+'\n    </build.excluded>', pom, flags=re.S)
    open(f'{base}/pom.xml','w').write(pom); print('pom.xml build.excluded rewritten')
