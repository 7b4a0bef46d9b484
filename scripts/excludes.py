#!/usr/bin/env python3
"""Writes the list of files that don't compile yet (one path a line, relative to a source root)
into pom.xml's maven-compiler-plugin <excludes>, between the EXCLUDES markers."""
import re, sys
paths = sorted({re.sub(r'^(src/main/java|stubs)/', '', l.strip()) for l in open(sys.argv[1]) if l.strip()})
pom = open('pom.xml').read()
body = ''.join(f'            <exclude>{p}</exclude>\n' for p in paths)
pom = re.sub(r'(<!-- EXCLUDES -->\n).*?(\s*<!-- /EXCLUDES -->)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(len(paths), 'excluded')
