/*
 * Adapter callback that reloads the host's integration list; each of the three branches calls
 * loadIntegrations, so the flag only tells instances apart.
 */
package app.integration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshCallback implements Function1{
  public final int branch;
  public final IntegrationListFragment host;

  public RefreshCallback(IntegrationListFragment integrationListFragment,int flag){
    branch=flag;
    host = integrationListFragment;
  }

  @Override
  public final Object invoke(Object o){
    // The argument must be a String or null or this cast throws ClassCastException, even though
    // its value is not used.
    String str=(String)o;
    switch(branch) {
      case 0: {
        host.loadIntegrations();
        break;
      }
      case 1: {
        host.loadIntegrations();
        break;
      }
      default: {
        host.loadIntegrations();
      }
    }
    return Unit.INSTANCE;
  }
}
