#!/bin/bash
# Joins the classes of the AndroidX AARs, and R classes made from their R.txt, into target/androidx.jar.
set -e
d=target/aar
rm -rf $d && mkdir -p $d/classes
for a in androidx.recyclerview:recyclerview:1.1.0 androidx.viewpager:viewpager:1.0.0 androidx.core:core:1.1.0 androidx.test:monitor:1.8.0; do
  mvn -q dependency:copy -Dartifact=$a:aar -DoutputDirectory=$d
  f=$(ls $d/*.aar) && p=${a%%:*}
  unzip -p $f classes.jar > $d/c.jar && (cd $d/classes && unzip -qo ../c.jar)
  mkdir $d/$p && unzip -p $f R.txt | sort -sk2,2 | awk -v p=$p 'BEGIN { print "package " p "; public final class R {" }
    $2 != t { if (t) print "}"; t = $2; print "public static final class " t " {" }
    { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; print "public static final " $1 " " $3 " = " v ";" }
    END { if (t) print "}"; print "}" }' > $d/$p/R.java
  rm $f
done
javac -d $d/classes $d/*/R.java
jar cf target/androidx.jar -C $d/classes .
