/*
 * Test screen that binds its views with ButterKnife and fills a vertical RecyclerView with ten
 * sample CancerProperty entries. Each entry has a numbered type and a long repeated content
 * string, and all of them are handed to TestAdapter.
 */
package com.cydatra.freelyhealth.ui.test;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.TestAdapter;
import com.cydatra.freelyhealth.model.CancerProperty;
import com.cydatra.freelyhealth.view.CramWholeLineTextView;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity {
    @BindView(R.id.textView)
    CramWholeLineTextView textView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMore)
    LinearLayout loadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        // Binding must follow setContentView so the annotated fields find their views in the
        // inflated layout; until then they are null.
        ButterKnife.bind(this);
        // A vertical linear layout stacks the entries top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        List<CancerProperty> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CancerProperty cancerProperty = new CancerProperty();
            // The index suffix makes each of the ten types distinct, numbered 0 to 9.
            cancerProperty.setType("测试哈哈哈哈啊哈哈" + i);
            cancerProperty.setContent("哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝哈哈哈哈哈哈哈哈嗝");
            list.add(cancerProperty);
        }
        initAdapter(list);
    }


    /**
     * Takes the entries to display and passes that same list to setDatas.
     */
    public void initAdapter(List<CancerProperty> cancerProperties) {
        List<CancerProperty> data = new ArrayList<CancerProperty>();
        // The adapter starts with an empty list and receives the sample entries through setDatas
        // only after it is attached to the RecyclerView.
        TestAdapter testAdapter = new TestAdapter(this, data);
        recyclerView.setAdapter(testAdapter);
        testAdapter.setDatas(cancerProperties);
    }
}
