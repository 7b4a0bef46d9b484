package androidx.databinding;

import androidx.appcompat.app.xfsue9;

import java.util.List;

/**
 * The withdraw list as the backend answers it (read with Gson): the amounts one can withdraw and today's video count.
 */
public class qyw9 {
    public List<xfsue9> list;
    public Additional additional;

    public static class Additional {
        public int todayViewCount;
    }
}
