-- Stand-in web service's database: the tables and columns that the app's SQL names.
-- Dates are yyyyMMdd text; ids that the app does not give are generated.
CREATE SCHEMA IF NOT EXISTS dbo;
SET SCHEMA dbo;
CREATE TABLE Usuario (UsuId INT IDENTITY(1001,1) PRIMARY KEY, UsuLogin VARCHAR(120), UsuSenha VARCHAR(60),
  UsuNome VARCHAR(120), UsuEmail VARCHAR(120), UsuCPFCnpj VARCHAR(20), UsuAceite VARCHAR(1), UsuLinkNF VARCHAR(250));
CREATE TABLE UsuarioPotencial (UspId INT IDENTITY PRIMARY KEY, UspEmail VARCHAR(120));
CREATE TABLE Cliente (CliId INT IDENTITY(1001,1) PRIMARY KEY, UsuId INT, CliNomeCompleto VARCHAR(120));
CREATE TABLE Boleto (BolId INT IDENTITY(1001,1) PRIMARY KEY, CliId INT, UsuId INT, BolSacadoNome VARCHAR(120),
  BolVencimento VARCHAR(8), BolValorDocumento DECIMAL(12,2), BolReferente VARCHAR(120), BolInstrucao1 VARCHAR(250),
  BolEmails VARCHAR(250), BolBaixado VARCHAR(1), BolDataBaixa VARCHAR(8));
CREATE TABLE Conta (ContaId INT IDENTITY(1001,1) PRIMARY KEY, UsuId INT, ContaDescricao VARCHAR(120),
  ContaNro2 VARCHAR(30), ContaSaldo DECIMAL(14,2) DEFAULT 0);
CREATE TABLE Categoria (CatId INT IDENTITY(1001,1) PRIMARY KEY, UsuId INT, CatDescricao VARCHAR(120), CatTipo INT);
CREATE TABLE Servico (SerId INT IDENTITY(1001,1) PRIMARY KEY, SerDescricao VARCHAR(120), UsuId INT, CatId INT);
CREATE TABLE Honorario (HonId INT IDENTITY(1001,1) PRIMARY KEY, HonDescricao VARCHAR(120), UsuId INT, CatId INT);
CREATE TABLE Lancamento (LanId INT IDENTITY PRIMARY KEY, LanDescricao VARCHAR(250), ContaId INT, CatId INT,
  LanValor DECIMAL(12,2), LanData VARCHAR(8), UsuId INT, LanTipo INT, HonId INT, SerId INT, CliId INT,
  LanImagem VARCHAR(250), LanImgVirtural VARCHAR(250), LanPendencia VARCHAR(1));
CREATE TABLE LancamentoBloqueio (LabId INT IDENTITY PRIMARY KEY, UsuId INT, LabDataBloqueio VARCHAR(8));
