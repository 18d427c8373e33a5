// Stand-in for the ads SDK's status of one mediation adapter, which no registry here serves.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
