#!/bin/sh -e
# Maven can't link Android resources: aapt2 does, with R.java's ids.
mvn -q dependency:copy-dependencies
d=target/dependency
awk '/class/{t=$5} /int/{printf "com.sellerex.books4044:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/sellerex/books4044/R.java > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip --manifest src/main/AndroidManifest.xml -I $d/android-all-*.jar --stable-ids target/ids -o target/app.ap_
unzip -p $d/monitor-*.aar classes.jar > target/monitor.jar
unzip -qod target/test-classes target/monitor.jar
mvn "$@"
