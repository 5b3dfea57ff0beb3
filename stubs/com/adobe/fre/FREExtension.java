// Stand-in for the AIR runtime's Java API (no registry serves it): the interface through which the
// runtime loads a native extension and asks it for contexts.
package com.adobe.fre;

public interface FREExtension {

    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
