<#-- license-maven-plugin's template for target/classes/THIRD-PARTY.txt, which the licences screen
     (stubs/com/google/android/gms/oss/licenses) lists: a library a line, its name, a tab, its
     licences as its POM names them -->
<#list dependencyMap as e>
<#assign p = e.getKey()/>
${p.name?contains('Unnamed')?then(p.artifactId, p.name)}	${e.getValue()?join(", ")}
</#list>
