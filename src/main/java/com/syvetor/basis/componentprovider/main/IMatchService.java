package com.syvetor.basis.componentprovider.main;

public interface IMatchService {
    void start();
}
