#!/bin/bash -e
# Unpacks androidx into target/classes, builds R with aapt, runs the tests.
c=target/classes r=target/aar
mkdir -p $c/META-INF/services $r/gen
for x in androidx.compose.{ui:ui{,-geometry,-graphics,-text,-unit,-util,-test,-test-junit4},runtime:runtime{,-saveable},foundation:foundation{,-layout},animation:animation{,-core},material:material-{icons-core,ripple}}-android:1.7.6:aar \
androidx.{compose.material3:material3-android:1.3.1,lifecycle:lifecycle-{{runtime,viewmodel}{,-compose}-android,viewmodel-savedstate}:2.8.7,activity:activity{,-compose}:1.9.3,core:core{,-ktx}:1.13.1,savedstate:savedstate:1.2.1,arch.core:core-runtime:2.2.0,tracing:tracing:1.0.0,customview:customview-poolingcontainer:1.0.0,emoji2:emoji2:1.3.0,test:{core:1.5.0,monitor:1.8.0},test.ext:junit:1.1.5,test.espresso:espresso-{core:3.5.0,idling-resource:3.7.0}}:aar \
androidx.{arch.core:core-common:2.2.0,collection:collection-jvm:1.4.4,lifecycle:lifecycle-common-jvm:2.8.7}:jar org.jetbrains.kotlinx:kotlinx-coroutines-{core-jvm,android,test-jvm}:1.7.3:jar org.hamcrest:hamcrest-library:1.3:jar
do
IFS=: read g a v t <<< $x
j=~/.m2/repository/${g//.//}/$a/$v/$a-$v.$t
[ -f $j ] || mvn -q dependency:get -Dartifact=$x -Dtransitive=false
[ $t = jar ] || { unzip -qo $j -d $r/$g:$a; j=$r/$g:$a/classes.jar; }
unzip -qo $j -d $c -x 'META-INF/services/*'
for s in $(unzip -Z1 $j 'META-INF/services/?*'); do unzip -p $j $s >> $c/$s; done
done
sed -i -e 's/<id /<item type="id" /' -e /android:lStar/d $r/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $(printf -- '-S %s ' $r/*/res) -J $r/gen -F target/res.apk \
--extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $r/*/AndroidManifest.xml | paste -sd:)
javac -d $c $(find $r/gen -name R.java)
mvn -B test "$@"
