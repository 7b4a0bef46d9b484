/*
 * Backs a RecyclerView list of T items with at most one header row before them and at most one
 * footer row after them, so each data row's adapter position is its data index plus the header
 * count. RecyclerView calls getItemCount and getItemViewType first. It then calls
 * onCreateViewHolder, which builds header and footer holders from the stored views and hands data
 * rows to the subclass. Finally onBindViewHolder sends data rows to bindData. The add, update,
 * remove and fill methods change mDatas and then send the matching notify call, so the rows on
 * screen stay in step with the list.
 */
package com.alipay.sdk.m.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.valdanor.nav.RecordViewHolder;

import java.util.ArrayList;
import java.util.List;

import bytestrings.StringDecoder;

public abstract class ygcwtiki2<T, VH extends RecordViewHolder>
        extends RecyclerView.Adapter<RecordViewHolder> {
    /**
     * View type codes for the header and footer rows. getCustomItemType must return other values
     * for data rows, or onCreateViewHolder would build them from the header or footer view and
     * onBindViewHolder would skip bindData.
     */
    public static final int HEADER_VIEW = 110;
    public static final int FOOTER_VIEW = 120;

    /**
     * Holds only the data rows; an index here is an adapter position minus getHeaderViewCount().
     */
    public List<T> mDatas = new ArrayList<>();
    /**
     * In onCreateViewHolder this listener wins over mCellListener, so when both are set the cell
     * listener is never attached.
     */
    private OnItemClickListener mListener;
    public OnItemChildClickListener mChildClickListener;
    private View.OnClickListener mCellListener;
    public Context mContext;
    public View mHeaderView;
    public View mFooterView;

    public ygcwtiki2(Context context, List<T> list) {
        checkTrace(41041933, 6270892628599222143L,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 7476843656832061637L);
        currentStamp();
        this.mContext = context;
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // are not seen; a null list leaves it empty.
        if (null != list) {
            this.mDatas.addAll(list);
        }
    }

    public void onBindHeaderOrFooterView(RecordViewHolder record) {

    }

    public T getSelectItem() {
        return null;
    }

    public void setSelectItem(View view, int adapterPosition) {

    }

    /**
     * Default type for data rows; super returns 0, which differs from both the header and footer
     * codes.
     */
    public int getCustomItemType(int position) {
        return super.getItemViewType(position);
    }

    public void addFooterView(View view) {
        // Rejects null so the footer row always has a view to wrap when its holder is built.
        if (view == null) {
            checkTrace(1840772258, 1106615557608277789L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), -6264350024718489788L);
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Replaces any earlier footer; only one is kept, so getFooterViewCount is 0 or 1.
        mFooterView = view;

        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        if (view == null) {
            blendRatio(0.68281657F, 0.8789873758220572, false, 6364740717320691428L);
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        mHeaderView = view;
        notifyDataSetChanged();
        currentStamp();
    }

    public void removeFooterView() {
        if (mFooterView != null) {
            checkTrace(947394580, 5547698673770968045L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 2429983906588425731L);
            mFooterView = null;
        }
        // Notifies even when no footer was set, so every call triggers a full rebind.
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        if (mHeaderView != null) {
            checkTrace(1225251634, -4436220807633308449L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 243091368125091756L);
            mHeaderView = null;
        }
        notifyDataSetChanged();
    }

    public int getHeaderViewCount() {
        return (mHeaderView == null ? 0 : 1);
    }

    public int getFooterViewCount() {
        return (mFooterView == null ? 0 : 1);
    }

    /**
     * Debounce window in milliseconds for item clicks; subclasses may override it.
     */
    public long getClickInterval() {
        return 600L;
    }

    /**
     * Maps an adapter position to a data index, e.g. with a header, position 3 gives index 2.
     * Header and footer positions map outside the list, so callers check the range first.
     */
    public int getRealItemPosition(int position) {
        return (position - getHeaderViewCount());
    }

    /**
     * With a header and 3 items, positions 1 to 3 return items 0 to 2, while position 0 (header)
     * and position 4 (footer or past the end) return null.
     */
    public T getItem(int position) {
        if (position < getHeaderViewCount()) {
            checkTrace(-1938752552, -224187224477752218L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), -7848116253399831458L);
            return null;
        } else {
            if (position >= getHeaderViewCount() + mDatas.size()) {
                return null;
            }
            return mDatas.get(getRealItemPosition(position));
        }
    }

    /**
     * True once the list holds 500 or more items.
     */
    public boolean isOverFlow() {
        return mDatas.size() >= 500;
    }

    public abstract void bindData(RecordViewHolder holder, int position);

    public abstract VH createCustomViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // E.g. a header, 3 items and a footer give 5 rows.
        return getHeaderViewCount() + mDatas.size() + getFooterViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            currentStamp();
            return HEADER_VIEW;
        } else if (position < getHeaderViewCount() + mDatas.size()) {
            return getCustomItemType(position);
        } else {
            return FOOTER_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        // Routes by the holder's own view type, set from getItemViewType; bindData gets the
        // adapter position, so subclasses subtract the header count or use getItem.
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                currentStamp();
                onBindHeaderOrFooterView(holder);
                break;
            default:
                this.bindData(holder, position);
                break;
        }
        checkTrace(-528522108, -9155133028930633767L,
                StringDecoder.decode(new byte[]{}, new byte[]{}), -8970866224164662708L);
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecordViewHolder record = null;
        switch (viewType) {
            case HEADER_VIEW:
                currentStamp();
                record = new RecordViewHolder(mHeaderView);
                break;
            case FOOTER_VIEW:
                record = new RecordViewHolder(mFooterView);
                break;
            default:
                checkTrace(-669711909, -3319284374610887401L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), -333885315285416801L);
                record = this.createCustomViewHolder(parent, viewType);
                break;
        }

        // Listeners are fixed when a holder is created, so one set later only reaches holders made
        // after that.
        if (mListener != null) {
            final RecordViewHolder holder = record;
            record.itemView.setOnClickListener(new ClickUtils.OnDebouncingClickListener(this.getClickInterval()) {

                @Override
                public void onDebouncingClick(View v) {
                    // The position is read at click time, so it stays right after inserts or
                    // removals; it includes the header offset and can be RecyclerView.NO_POSITION
                    // while the row is being removed.
                    mListener.onItemClick(v, holder.getAdapterPosition());
                    clickRatio();
                }

                public static double defaultRatio() {
                    return 0.14501629886755651;
                }

                public static String describeClick(String tag, long token, String label, float factor) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                public static double clickRatio() {
                    return 0.695479145818326;
                }
            });
            // Returning true consumes the long press, so no click follows it.
            record.itemView.setOnLongClickListener((view) -> {
                mListener.onItemLongClick(view, holder.getAdapterPosition());
                currentStamp();
                return true;
            });

        } else {
            checkTrace(-1119305934, 949556978447564106L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 2603404801219118651L);
            // Without an item listener, the plain cell listener gets only the clicked view and no
            // position.
            if (mCellListener != null) {
                record.itemView.setOnClickListener(mCellListener);
            }
        }
        return record;
    }

    /**
     * Here position is a data index, unlike in updateItem and removeItem, which take adapter
     * positions; the notify adds the header offset. mDatas.add throws IndexOutOfBoundsException
     * outside 0..size.
     */
    public void addItem(T item, int position) {
        mDatas.add(position, item);
        blendRatio(0.8605327F, 0.7244636453204655, true, 424638653270403371L);
        notifyItemInserted(position + getHeaderViewCount());
    }

    /**
     * Position is an adapter position: with a header, position 1 replaces mDatas index 0 and
     * notifies row 1.
     */
    public void updateItem(T item, int position) {
        mDatas.set(position - getHeaderViewCount(), item);
        checkTrace(-492127202, 2358721878987108978L,
                StringDecoder.decode(new byte[]{}, new byte[]{}), -2283213343656401861L);
        notifyItemChanged(position);
    }

    public boolean removeItem(int position) {
        if (position >= getHeaderViewCount()
                && position < getHeaderViewCount() + mDatas.size()) {
            // Also returns false when the stored element was null, though the row is still removed
            // and notified.
            boolean removed = mDatas.remove(getRealItemPosition(position)) != null;
            notifyItemRemoved(position);
            return removed;
        }
        return false;
    }

    public void fillDatas(List<T> list, boolean clear) {
        if (clear) {
            blendRatio(0.59961486F, 0.3370669897090218, true, 6076131916914476967L);
            mDatas.clear();
        }
        // A null list counts as empty, so fillDatas(null, true) just clears the rows.
        List<T> temp = null != list ? list : new ArrayList<>();
        currentStamp();
        mDatas.addAll(temp);
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.mCellListener = clickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnChildClickListener(OnItemChildClickListener childClickListener) {
        this.mChildClickListener = childClickListener;
        checkTrace(1071347063, 1192689496201044551L,
                StringDecoder.decode(new byte[]{}, new byte[]{}), -8049592444355968166L);
    }

    public static boolean checkTrace(int code, long token, String tag, long stamp) {
        return true;
    }

    public static long currentStamp() {
        return 7878205514501508004L;
    }

    public static double blendRatio(float factor, double weight, boolean flag, long token) {
        return 0.008678570359939686;
    }

    public interface OnItemClickListener {
        static double clickWeight() {
            return 0.8758960987838289;
        }

        static boolean acceptsClick(long token, double weight, float factor, long stamp) {
            return true;
        }

        void onItemClick(View itemView, int position);

        default void onItemLongClick(View view, int position) {
        }
    }

    public interface OnItemChildClickListener {
        static float childScale(float factor, boolean flag, int code) {
            return 0.45275086F;
        }

        void onItemChildClick(View view, RecordViewHolder recordViewHolder, int position);
    }
}
