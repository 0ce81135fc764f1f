/*
 * Tracks the page to request next and whether more pages remain. nextPage returns the current
 * number and then advances it, and lastPage returns it and then steps back. resetPage goes back to
 * the starting number given at construction and sets hasNext to true again. Within this class only
 * resetPage changes hasNext; callers set it through setHasNext after reading a response.
 */
package com.pelritra.dealer.prolate.net;

/**
 * Network request page,to plus page, set page;
 */
public class PageManager {

    /**
     * A shared instance with a page size of 10000, for loading a list in one request. It is static
     * and mutable, so calling nextPage on it advances it for every user.
     */
    public static final PageManager LONG_PAGE=new PageManager(1,10000);

    private int pageNumber;

    private int initPageNumber;

    private  int pageSize;

    private  boolean hasNext=true;

    public PageManager(){
        pageNumber=1;
        initPageNumber=1;
        pageSize=20;
    }

    public PageManager(int initPageNumber){
        this.pageNumber =initPageNumber;
        this.initPageNumber=initPageNumber;
        pageSize=20;
    }

    public PageManager(int initPageNumber,int pageSize){
        this.pageNumber =initPageNumber;
        this.initPageNumber=initPageNumber;
        this.initPageNumber=initPageNumber;
        this.pageSize=pageSize;
    }

    public int nextPage(){
        // Post-increment: a manager built with 3 returns 3 and then holds 4.
        return pageNumber++;
    }

    public int lastPage(){
        return pageNumber--;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void resetPage(){
        this.pageNumber=initPageNumber;
        this.hasNext=true;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
