/*
 * Checks the three list panels of the beauty settings screen under Robolectric, for logged-in user
 * 10001. Each test opens a fresh BeautyEffectActivity, reads which rows are selected, clicks one,
 * and opens the screen again to confirm the choice was kept. The haha test also checks the flag
 * that its choice sets in the shared beauty manager.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.beauty.utils.MhDataManager;
import com.torteren.secondmoveliveproject.activity.mine.BeautyEffectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The three beauty panels; each restores the saved choice and a click applies it. */
@RunWith(RobolectricTestRunner.class)
public class BeautyPanelsTest extends AppTestSupport {

    @Before
    public void logIn() throws Exception {
        logInAs(10001);
    }

    private static RecyclerView panel(BeautyEffectActivity screen, int containerId) {
        // Each panel is taken as the first child of its container view.
        return (RecyclerView) ((ViewGroup) screen.findViewById(containerId)).getChildAt(0);
    }

    /** The names of the checked entries. */
    private static List<String> checked(RecyclerView panel) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < panel.getAdapter().getItemCount(); i++) {
            // row() lays the list out large enough that every position has a view holder, so
            // off-screen rows are read too.
            if (row(panel, i).isSelected()) {
                names.add(((TextView) row(panel, i).findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return names;
    }

    private BeautyEffectActivity open() {
        return Robolectric.buildActivity(BeautyEffectActivity.class).setup().get();
    }

    @Test
    public void filterPanelChecksTheClickedFilterAndKeepsIt() {
        RecyclerView filters = panel(open(), R.id.fl_filter);
        assertEquals(29, filters.getAdapter().getItemCount());
        assertEquals(List.of("原图"), checked(filters));
        // Row 9 is expected to be named 城市. The second open() proves the choice outlives the
        // screen.
        click(row(filters, 9));
        assertEquals(List.of("城市"), checked(filters));
        assertEquals(List.of("城市"), checked(panel(open(), R.id.fl_filter)));
    }

    @Test
    public void hahaPanelSetsTheFaceFlagAndKeepsTheChoice() {
        RecyclerView haha = panel(open(), R.id.fl_haha);
        assertEquals(List.of("无"), checked(haha));
        click(row(haha, 6));
        // Index 3 of the face flags becomes 1 when row 6 is picked and returns to 0 when row 0 is
        // picked.
        assertEquals(1, MhDataManager.getInstance().getMHBeautyManager().getUseFaces()[3]);
        RecyclerView reopened = panel(open(), R.id.fl_haha);
        assertEquals(List.of("水面倒影"), checked(reopened));
        click(row(reopened, 0));
        assertEquals(0, MhDataManager.getInstance().getMHBeautyManager().getUseFaces()[3]);
    }

    @Test
    public void specialEffectPanelChecksOnlyTheClickedEffect() {
        RecyclerView effects = panel(open(), R.id.fl_texiao);
        assertEquals(List.of("无"), checked(effects));
        click(row(effects, 3));
        assertEquals(List.of("闪白"), checked(effects));
        assertEquals(List.of("闪白"), checked(panel(open(), R.id.fl_texiao)));
        // Picking an effect leaves the filter panel's default 原图 selected.
        assertEquals(List.of("原图"), checked(panel(open(), R.id.fl_filter)));
    }
}
