// Stand-in for the AIR runtime's Java API (no registry serves it): a function that ActionScript
// calls by the name under which its context registered it.
package com.adobe.fre;

public interface FREFunction {

    FREObject call(FREContext context, FREObject[] args);
}
