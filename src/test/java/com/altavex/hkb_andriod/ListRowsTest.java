/*
 * Builds adapters directly, without an activity or a RecyclerView to drive them, and binds one row
 * holder to different positions or after its backing list changes, checking that nothing from an
 * earlier bind stays visible. Model objects come from short JSON strings parsed with Gson, and
 * every holder is inflated under the shared FrameLayout. Calling onCreateViewHolder and then
 * onBindViewHolder repeatedly on the same holder follows the order a list uses when scrolling
 * reuses a row.
 */
package com.altavex.hkb_andriod;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.altavex.hkb_andriod.adapter.ActivityDetailAdapter;
import com.altavex.hkb_andriod.adapter.AliVideoAssortDatabaseAdapter;
import com.altavex.hkb_andriod.adapter.RankingAdapter;
import com.altavex.hkb_andriod.adapter.RankingHeadAdapter;
import com.altavex.hkb_andriod.adapter.RepositoryAssortDatabaseAdapter;
import com.altavex.hkb_andriod.model.AliVideoData;
import com.altavex.hkb_andriod.model.FollowsData;
import com.altavex.hkb_andriod.model.RankModel;
import com.altavex.hkb_andriod.model.RepositoryAssortData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rows that a list binds again, as scrolling or new data does, show their own entry only. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Only gives onCreateViewHolder a ViewGroup to inflate rows against; it is never attached to a
     * list.
     */
    private final FrameLayout parent = new FrameLayout(context);

    private static <T> T json(String s, Class<T> type) {
        // Gson's fromJson reads leniently, which lets the tests write single-quoted values and
        // unquoted keys.
        return new Gson().fromJson(s, type);
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static boolean listsNothing(RecyclerView.ViewHolder row, int id) {
        RecyclerView.Adapter nested = ((RecyclerView) row.itemView.findViewById(id)).getAdapter();
        // A nested list with no adapter and one with zero items both count as showing nothing.
        return nested == null || nested.getItemCount() == 0;
    }

    @Test
    public void aCategoryRowBoundAgainToAnEmptyCategoryListsNothing() {
        RepositoryAssortDatabaseAdapter documents = new RepositoryAssortDatabaseAdapter(context);
        documents.setData(Arrays.asList(json("{categoryName:'党章党规',repositorys:[{repositoryId:'1',title:'党章'}]}", RepositoryAssortData.DataBean.class),
                json("{categoryName:'理论学习',repositorys:[]}", RepositoryAssortData.DataBean.class)));
        RepositoryAssortDatabaseAdapter.ViewHolder row = documents.onCreateViewHolder(parent, 0);
        documents.onBindViewHolder(row, 0);
        // Binding the row to the filled category first and then to the empty one checks that the
        // nested list is emptied, not left holding the first category's document.
        documents.onBindViewHolder(row, 1);
        assertTrue(listsNothing(row, R.id.item_repositoryassort_xrecycler));

        AliVideoAssortDatabaseAdapter videos = new AliVideoAssortDatabaseAdapter(context);
        videos.setData(Arrays.asList(json("{categoryName:'党课视频',vedios:[{vedioId:'1',title:'第一课'}]}", AliVideoData.DataBean.class),
                json("{categoryName:'专题党课',vedios:[]}", AliVideoData.DataBean.class)));
        AliVideoAssortDatabaseAdapter.ViewHolder videoRow = videos.onCreateViewHolder(parent, 0);
        videos.onBindViewHolder(videoRow, 0);
        videos.onBindViewHolder(videoRow, 1);
        // The video adapter's row uses the same nested list id as the document adapter's.
        assertTrue(listsNothing(videoRow, R.id.item_repositoryassort_xrecycler));
    }

    @Test
    public void theRankingShowsEachPlaceAsItsListGrows() {
        List<RankModel.DataBean.RanksBean> ranks = new ArrayList<>();
        for (String name : new String[]{"李明", "王芳", "张伟", "刘强"}) {
            // redCoin is 10 minus the list size at the time, so the coins run 10, 9, 8, 7 from the
            // first name to the fourth.
            ranks.add(json("{name:'" + name + "',redCoin:'" + (10 - ranks.size()) + "',sex:'0'}", RankModel.DataBean.RanksBean.class));
        }
        // shown is the list handed to the adapter; it grows in place later without any notify
        // call, so each bind reads its current size.
        List<RankModel.DataBean.RanksBean> shown = new ArrayList<>(ranks.subList(0, 1));
        RankingAdapter adapter = new RankingAdapter(context, shown);
        RecyclerView.ViewHolder head = adapter.onCreateViewHolder(parent, RankingAdapter.TYPE_HEAD);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, RankingAdapter.TYPE_LIST);
        adapter.onBindViewHolder(head, 0);
        shown.add(ranks.get(1));
        adapter.onBindViewHolder(head, 0);
        // With two entries the head shows second place and the list row at position 1 is hidden,
        // as both entries fit in the head.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, head.itemView.findViewById(R.id.two_rel).getVisibility());
        assertEquals(View.GONE, row.itemView.getVisibility());
        shown.addAll(ranks.subList(2, 4));
        adapter.onBindViewHolder(head, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, head.itemView.findViewById(R.id.ranking_three).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
        // With four entries the third place shows and list position 1 shows the fourth entry with
        // order 4.
        assertEquals("刘强 4", text(row, R.id.item_ranking_name) + " " + text(row, R.id.item_ranking_order));

        // The head adapter is bound with two and then three entries; first and second places must
        // read the same both times, third only when it exists.
        for (int size = 2; size <= 3; size++) {
            RankingHeadAdapter podium = new RankingHeadAdapter(context, ranks.subList(0, size));
            RecyclerView.ViewHolder places = podium.onCreateViewHolder(parent, 0);
            podium.onBindViewHolder(places, 0);
            assertEquals("李明 10 王芳 9", text(places, R.id.ranking_one_name) + " " + text(places, R.id.ranking_one_money) + " "
                    + text(places, R.id.ranking_two_name) + " " + text(places, R.id.ranking_two_money));
            if (size == 3) {
                assertEquals("张伟 8", text(places, R.id.ranking_three_name) + " " + text(places, R.id.ranking_three_money));
            }
        }
    }

    @Test
    public void aFollowUpWithoutPicturesShowsNoneAndANullListEmptiesTheRows() {
        List<FollowsData.DataBean.FollowsBean> follows = new ArrayList<>();
        follows.add(json("{content:'只有文字',likes:'0',imageUrls:[]}", FollowsData.DataBean.FollowsBean.class));
        ActivityDetailAdapter adapter = new ActivityDetailAdapter(context, 1, "0", 1, 0, 2, follows);
        // getItemViewType(1) picks the holder type for position 1, which is bound to the follow-up
        // that has no pictures.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        assertEquals("只有文字", text(row, R.id.item_activity_comment_content_tv));
        // An empty imageUrls list hides the nested picture list.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.item_activity_comment_recyclerview).getVisibility());
        // A one-element array lets the anonymous observer count onChanged calls.
        int[] redrawn = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redrawn[0]++;
            }
        });
        // A null list must leave a count of 1 and fire exactly one full change notification.
        adapter.setList(null, "0");
        assertEquals(1, adapter.getItemCount());
        assertEquals(1, redrawn[0]);
    }
}
