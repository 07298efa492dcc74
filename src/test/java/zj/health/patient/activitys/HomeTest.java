package zj.health.patient.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.WebsiteActivity;
import com.lanrelor.rubik.deqingsanyuan.R;
import com.lanrelor.rubik.doctor.DepartmentListActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.ServerTest;

public class HomeTest extends ServerTest {

    @Test
    public void departmentsComeFromTheServer() {
        DepartmentListActivity activity = Robolectric.setupActivity(DepartmentListActivity.class);
        ListView list = activity.findViewById(R.id.department_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        TextView name = list.getAdapter().getView(1, null, list).findViewById(android.R.id.text1);
        assertEquals("外科", name.getText().toString());
    }

    @Test
    public void satisfactionPageIsTheWebsite() {
        WebsiteActivity activity = Robolectric.setupActivity(WebsiteActivity.class);
        assertEquals(AppConfig.websiteUrl, shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("满意度调查", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
    }

    @Test
    public void symptomCheckGivesTheDepartment() {
        SymptomCheckActivity activity = Robolectric.setupActivity(SymptomCheckActivity.class);
        TextView input = activity.findViewById(R.id.symptom_input);
        TextView result = activity.findViewById(R.id.symptom_result);
        input.setText("  ");
        activity.findViewById(R.id.symptom_submit).performClick();
        assertEquals("请输入症状", ShadowToast.getTextOfLatestToast());
        input.setText("头痛");
        activity.findViewById(R.id.symptom_submit).performClick();
        waitFor(() -> "建议就诊科室：神经内科".contentEquals(result.getText()));
        input.setText("打喷嚏");
        activity.findViewById(R.id.symptom_submit).performClick();
        waitFor(() -> "没有找到对应的科室".contentEquals(result.getText()));
    }
}
