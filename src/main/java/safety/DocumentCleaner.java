package safety;

import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;

/**
 * 按 {@link Safelist} 清理文档，基于 jsoup 的 {@link Cleaner}
 */
public class DocumentCleaner extends Cleaner {

    public DocumentCleaner(Safelist safelist) {
        super(safelist);
    }
}
