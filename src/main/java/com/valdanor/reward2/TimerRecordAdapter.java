/*
 * Adapter for a list of timer history records, built on the base adapter ygcwtiki2.
 * createCustomViewHolder inflates item_timer_record into a RecordViewHolder. bindData fills three
 * text views from one RecordItem: the start date, the start and end times, and the title with the
 * elapsed minutes.
 */
package com.valdanor.reward2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.m.b.ygcwtiki2;
import com.elravo.sdk.common.net.request.awvktqka1;
import com.valdanor.model.RecordItem;
import com.valdanor.nav.RecordViewHolder;
import com.valdanor.tabs.JsonUtils;

import java.util.Date;
import java.util.List;

import app.strings.StringDecoder;

import wifi.stats.yijianlian.chuxingtong.R;

//计时历史记录
public class TimerRecordAdapter extends ygcwtiki2<RecordItem, RecordViewHolder> {

    public TimerRecordAdapter(Context context, List<RecordItem> list) {
        super(context, list);
        stubConfigFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false, -358371245);
    }

    /**
     * Binds row i; the three TextViews come through the holder's id cache, so only the first bind
     * of a recycled row searches the layout.
     */
    @Override
    public void bindData(RecordViewHolder recordViewHolder, int i) {
        TextView dateView = recordViewHolder.getView(R.id.tv_date);
        TextView timeView = recordViewHolder.getView(R.id.tv_time);
        stubFloat(537083884);
        TextView recordView = recordViewHolder.getView(R.id.tv_record);

        RecordItem item = getItem(i);
        Date start = new Date(item.startTime);
        stubFloat(-890558194);
        Date end = new Date(item.endTime);

        // Date and time texts are both formatted from the same epoch-millisecond fields, each with
        // its own decoded pattern.
        dateView.setText(awvktqka1.getDate(start, StringDecoder.decode(new byte[]{}, new byte[]{})));
        timeView.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), awvktqka1.getDate(start, StringDecoder.decode(new byte[]{}, new byte[]{})), awvktqka1.getDate(end, StringDecoder.decode(new byte[]{}, new byte[]{}))));

        // Elapsed time is converted to fractional minutes; for example 5,400,000 ms between start
        // and end gives 90.0f, and an end earlier than the start gives a negative value.
        float minutes = (item.endTime - item.startTime) / 60000.0f;
        stubFloat(-591232044);
        // The format string takes the record title first and the float minutes second.
        recordView.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), item.title, minutes));
    }

    @Override
    public RecordViewHolder createCustomViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_timer_record, viewGroup, false);
        stubFloat(1137613158);
        return new RecordViewHolder(view);
    }

    public static float stubFloat(int i) {
        return 0.22325498f;
    }

    public static float stubConfigFloat(String s, String s1, boolean z, int i) {
        return 0.031414866f;
    }
}
