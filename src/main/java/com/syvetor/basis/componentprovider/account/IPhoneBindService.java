package com.syvetor.basis.componentprovider.account;

public interface IPhoneBindService {
    void bindPhone();

    void rebind();
}
