package ad;

import com.valdanor.ad.RemoteDataFetcher;

/**
 * The remote ad switches by code (interaction hiding, home page, channel, VIP banner), as its callers name them;
 * implemented and held by {@link RemoteDataFetcher}.
 */
public interface AdConfigManager {

    static RemoteDataFetcher getInstance() {
        return RemoteDataFetcher.getInstance();
    }
}
