package com.syvetor.basis.componentprovider;

import com.syvetor.basis.componentprovider.account.IAccountProvider;
import com.syvetor.basis.componentprovider.account.IAuthProvider;
import com.syvetor.basis.componentprovider.account.IPhoneBindService;
import com.syvetor.basis.componentprovider.account.IUserService;
import com.syvetor.basis.componentprovider.debug.IDebugProvider;
import com.syvetor.basis.componentprovider.debug.IDebugService;
import com.syvetor.basis.componentprovider.device.IDeviceProvider;
import com.syvetor.basis.componentprovider.main.IAppService;
import com.syvetor.basis.componentprovider.main.IConfigService;
import com.syvetor.basis.componentprovider.main.IDialogProvider;
import com.syvetor.basis.componentprovider.main.IGiftFlowService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.main.IMatchService;
import com.syvetor.basis.componentprovider.main.IMigrationService;
import com.syvetor.basis.componentprovider.main.IStateService;
import com.syvetor.basis.componentprovider.main.IWidgetService;
import com.syvetor.basis.componentprovider.push.IBusyProvider;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.statistics.IStatisticsProvider;
import com.syvetor.basis.componentprovider.syh.IAdProvider;
import com.syvetor.basis.componentprovider.syh.IAdService;
import com.syvetor.basis.componentprovider.syh.ICacheComponent;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.thridggsdk.IDramaService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How the modules reach each other's services. The program registers one implementation per service type at start
 * ({@code ComponentHub.ApiProvider.getInstance().register(IUserService.class, impl)}); the getters hand it out.
 */
public class ComponentHub {

    /**
     * The same object as ApiProvider.getInstance(); both routes reach one registry.
     */
    public static final ApiProvider instance = ApiProvider.getInstance();

    public static ApiProvider getInstance() {
        return instance;
    }

    public static class ApiProvider {
        private static final ApiProvider INSTANCE = new ApiProvider();

        /**
         * Concurrent, so register and the getters may run on different threads without locking. It
         * takes no null keys or values.
         */
        private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

        /**
         * Private, so INSTANCE is the only registry.
         */
        private ApiProvider() {
        }

        public static ApiProvider getInstance() {
            return INSTANCE;
        }

        /**
         * One implementation per type: registering again replaces the old one. A null type or
         * service throws NullPointerException.
         */
        public <T> void register(Class<T> type, T service) {
            services.put(type, service);
        }

        /**
         * Null when nothing is registered for the type; every getter passes that null on, so
         * callers must check.
         */
        private <T> T get(Class<T> type) {
            return type.cast(services.get(type));
        }

        /**
         * Each getter looks up by the interface it returns, so it finds only what was registered
         * under that exact class.
         */
        public ISyhService getSyhService() {
            return get(ISyhService.class);
        }

        /**
         * The same lookup as getSyhService; both return one object.
         */
        public ISyhService getSyhProvider() {
            return get(ISyhService.class);
        }

        public ICacheComponent getCacheComponent() {
            return get(ICacheComponent.class);
        }

        public IDramaService getDramaService() {
            return get(IDramaService.class);
        }

        /**
         * Returns the IBusyProvider, whatever the general name suggests.
         */
        public IBusyProvider getProvider() {
            return get(IBusyProvider.class);
        }

        public IAdProvider getAdProvider() {
            return get(IAdProvider.class);
        }

        public IAdService getAdService() {
            return get(IAdService.class);
        }

        public IPushService getPushService() {
            return get(IPushService.class);
        }

        public IUserService getUserService() {
            return get(IUserService.class);
        }

        /**
         * The same lookup as getUserService.
         */
        public IUserService getAccountService() {
            return get(IUserService.class);
        }

        /**
         * The same lookup as getUserService.
         */
        public IUserService getService() {
            return get(IUserService.class);
        }

        public IAccountProvider getAccountProvider() {
            return get(IAccountProvider.class);
        }

        /**
         * The same lookup as getAccountProvider.
         */
        public IAccountProvider getUserProvider() {
            return get(IAccountProvider.class);
        }

        public IAuthProvider getAuthProvider() {
            return get(IAuthProvider.class);
        }

        public IDeviceProvider getDeviceProvider() {
            return get(IDeviceProvider.class);
        }

        /**
         * Returns the IDeviceProvider, the same object as getDeviceProvider.
         */
        public IDeviceProvider getDeviceService() {
            return get(IDeviceProvider.class);
        }

        public IStatisticsProvider getStatisticsProvider() {
            return get(IStatisticsProvider.class);
        }

        public IDebugProvider getDebugProvider() {
            return get(IDebugProvider.class);
        }

        public IMainBusinessService getMainService() {
            return get(IMainBusinessService.class);
        }

        public IDebugService getDebugService() {
            return get(IDebugService.class);
        }

        public IPhoneBindService getPhoneBindService() {
            return get(IPhoneBindService.class);
        }

        public IMatchService getMatchService() {
            return get(IMatchService.class);
        }

        public IWidgetService getWidgetService() {
            return get(IWidgetService.class);
        }

        public IMigrationService getMigrationService() {
            return get(IMigrationService.class);
        }

        public IConfigService getConfigService() {
            return get(IConfigService.class);
        }

        public IGiftFlowService getGiftFlowService() {
            return get(IGiftFlowService.class);
        }

        public IStateService getStateService() {
            return get(IStateService.class);
        }

        public IDialogProvider getDialogProvider() {
            return get(IDialogProvider.class);
        }

        public IAppService getAppService() {
            return get(IAppService.class);
        }
    }
}
