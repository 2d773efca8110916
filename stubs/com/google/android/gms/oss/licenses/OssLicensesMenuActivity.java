// Stand-in for Play services OSS licenses (not served here): only what the app calls.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The open-source licences screen: each library the app is built with and its licences, from the
 * list the build writes (THIRD-PARTY.txt: license-maven-plugin with tools/third-party.ftl, a
 * library a line, its name and its licences split by a tab).
 */
public class OssLicensesMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        List<String> libraries = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClassLoader().getResourceAsStream("THIRD-PARTY.txt"), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.isEmpty()) {
                    // Tabs become line breaks, so each row shows a library's name above its
                    // licences; rows here open nothing, while the library's screen opens the
                    // licence text.
                    libraries.add(line.replace('\t', '\n'));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, libraries));
        setContentView(list);
    }
}
